/*
 * Shares to the timeline target: after the same two wxApi checks as the session listener, it posts
 * a share through the social service under the "wxtimeline" platform, then sends the share bitmap
 * as an image request through wxApi.
 */
package com.calvera.tao;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.platformtools.o;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMRichMedia;
import com.umeng.socialize.media.UMediaObject;

final class WxTimelineImageShareListener implements SocializeListeners.OnCustomPlatformClickListener
{

    final GameActivity2 activity;

    WxTimelineImageShareListener(GameActivity2 game)
    {
        activity = game;
    }

    public void onClick(CustomPlatform platform, String content, UMediaObject uMediaObject)
    {
        // Each failed check shows its own toast and returns before anything is posted or sent,
        // with a() checked before b().
        if(!activity.wxApi.a())
        {
            Toast.makeText(activity.context, "\u4F60\u8FD8\u6CA1\u6709\u5B89\u88C5\u5FAE\u4FE1", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!activity.wxApi.b())
        {
            Toast.makeText(activity.context, "\u4F60\u5B89\u88C5\u7684\u5FAE\u4FE1\u7248\u672C\u4E0D\u652F\u6301\u5F53\u524DAPI", Toast.LENGTH_SHORT).show();
            return;
        }
        // The service is fetched with a fixed descriptor and RequestType.ANALYTICS; the post that
        // follows carries the click's media object wrapped as rich media, not the share bitmap.
        UMSocialService umsocialservice = UMServiceFactory.getUMSocialService("\u670B\u53CB\u5708", RequestType.ANALYTICS);
        UMShareMsg shareMsg = new UMShareMsg();
        shareMsg.setMediaData(UMRichMedia.toUMRichMedia(uMediaObject));
        // This post is made before, and apart from, the image request built below.
        umsocialservice.postShareByCustomPlatform(activity.context, null, "wxtimeline", shareMsg, null);
        if(activity.shareBitmap == null)
            activity.prepareShareBitmap();
        WXImageObject imageObject = new WXImageObject(activity.shareBitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        if(activity.shareBitmap == null)
            activity.prepareShareBitmap();
        // The thumbnail is the bitmap scaled to 120 by 200 pixels with filtering, the same size
        // the session share uses.
        message.thumbData = o.a(Bitmap.createScaledBitmap(activity.shareBitmap, 120, 200, true));
        j request = new j();
        request.b = message;
        // c_2 is 1 here against 0 in the session listener, the only field in which the two
        // requests differ.
        request.c_2 = 1;
        activity.wxApi.a(request);
    }
}
