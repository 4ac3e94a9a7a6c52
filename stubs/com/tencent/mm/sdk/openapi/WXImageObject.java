// Stand-in for WeChat's open SDK: an image, kept as PNG bytes.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.platformtools.o;

public class WXImageObject {

    public final byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        imageData = o.a(bitmap);
    }
}
