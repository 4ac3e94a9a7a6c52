// Stand-in for WeChat's open SDK: WeChat's reply, with its text in d.
package com.tencent.mm.sdk.openapi;

public class h extends b_2 {

    public String d;
}
