// Stand-in for WeChat's open SDK API object. WeChat is another app and is not rebuilt: this looks
// for an installed package com.tencent.mm and talks to it through Intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class WXApi {

    public static final String PACKAGE = "com.tencent.mm";
    /** The lowest WeChat versionCode that this API supports. */
    public static final int LOWEST_SUPPORTED_VERSION = 255;
    public static final String EXTRA_SCENE = "scene";
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_REPLY = "reply";

    private final Context context;

    public WXApi(Context context) {
        this.context = context;
    }

    /** Whether WeChat is installed. */
    public boolean a() {
        return weChat() != null;
    }

    /** Whether the installed WeChat supports this API. */
    public boolean b() {
        PackageInfo info = weChat();
        return info != null && info.versionCode >= LOWEST_SUPPORTED_VERSION;
    }

    /** Hands the request's image to WeChat for its scene. */
    public boolean a(j request) {
        context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(PACKAGE).setType("image/png")
                .putExtra(EXTRA_SCENE, request.c_2).putExtra(EXTRA_IMAGE, request.b.mediaObject.imageData));
        return true;
    }

    /** Passes the handler WeChat's reply, when the Intent carries one. */
    public boolean a(Intent intent, f handler) {
        if (intent == null || !intent.hasExtra(EXTRA_REPLY)) {
            return false;
        }
        h reply = new h();
        reply.d = intent.getStringExtra(EXTRA_REPLY);
        handler.a(reply);
        return true;
    }

    private PackageInfo weChat() {
        try {
            return context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
