// Stand-in for the offer-wall ad SDK: it keeps what the game gives it and opens the offers
// activity by the name given. No ad service is rebuilt, and nothing here pays gold.
package com.xiaoerlag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class e {

    static String appKey;
    static String userId;
    static String offersActivity;
    static String offersService;

    public static void a(Activity activity, String key) {
        appKey = key;
    }

    public static void a(Context context, String user) {
        userId = user;
    }

    public static void b(String activityName) {
        offersActivity = activityName;
    }

    public static void a(String serviceName) {
        offersService = serviceName;
    }

    /** Opens the offer wall. */
    public static void a(Context context) {
        context.startActivity(new Intent().setClassName(context, offersActivity));
    }
}
