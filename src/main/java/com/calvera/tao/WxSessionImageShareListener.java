/*
 * Sends the game's share picture as an image message through the activity's wxApi when a custom
 * share button is pressed, after two checks on that API.
 */
package com.calvera.tao;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.platformtools.o;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

final class WxSessionImageShareListener implements SocializeListeners.OnCustomPlatformClickListener
{

    final GameActivity2 activity;

    WxSessionImageShareListener(GameActivity2 game)
    {
        activity = game;
    }

    public void onClick(CustomPlatform platform, String content, UMediaObject uMediaObject)
    {
        // If wxApi.a() returns false a toast is shown and nothing is sent; b() is checked only
        // once a() has passed, with its own toast on failure.
        if(!activity.wxApi.a())
        {
            Toast.makeText(activity.context, "\u4F60\u8FD8\u6CA1\u6709\u5B89\u88C5\u5FAE\u4FE1", Toast.LENGTH_SHORT).show();
            return;
        } else
        if(!activity.wxApi.b())
        {
            Toast.makeText(activity.context, "\u4F60\u5B89\u88C5\u7684\u5FAE\u4FE1\u7248\u672C\u4E0D\u652F\u6301\u5F53\u524DAPI", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // The share bitmap is prepared here on first use, so the image object below wraps the
            // prepared picture.
            if(activity.shareBitmap == null)
                activity.prepareShareBitmap();
            WXImageObject imageObject = new WXImageObject(activity.shareBitmap);
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObject;
            // The thumbnail is the share bitmap scaled to 120 by 200 pixels with filtering, then
            // converted by o.a into thumbData.
            message.thumbData = o.a(Bitmap.createScaledBitmap(activity.shareBitmap, 120, 200, true));
            j request = new j();
            request.b = message;
            // c_2 is 0 here, while the timeline listener sets it to 1; otherwise the two requests
            // are built the same way.
            request.c_2 = 0;
            // The request goes out through wxApi.a with the message in its b field; the content
            // and media passed to onClick are not used.
            activity.wxApi.a(request);
            return;
        }
    }
}
