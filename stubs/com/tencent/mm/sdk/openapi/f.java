// Stand-in for WeChat's open SDK: handed what WeChat sends back.
package com.tencent.mm.sdk.openapi;

public interface f {

    void a(b_2 message);
}
