// Stand-in for WeChat's open SDK: a message with its media and thumbnail.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    public WXImageObject mediaObject;
    public byte[] thumbData;
}
