// Stand-in for WeChat's open SDK: a message that WeChat sends back to the game.
package com.tencent.mm.sdk.openapi;

public class b_2 {
}
