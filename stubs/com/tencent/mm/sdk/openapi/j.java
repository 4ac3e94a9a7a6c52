// Stand-in for WeChat's open SDK: a request to send message b to the scene c_2 (0 friends, 1 Moments).
package com.tencent.mm.sdk.openapi;

public class j {

    public WXMediaMessage b;
    public int c_2;
}
