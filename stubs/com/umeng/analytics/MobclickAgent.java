// Stand-in for the Umeng analytics SDK: the screens report to it, and no analytics service is
// rebuilt here, so it records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    public static void updateOnlineConfig(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
