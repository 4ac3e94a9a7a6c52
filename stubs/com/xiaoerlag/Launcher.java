// Stand-in for the offer-wall ad SDK's launcher: opens the offer wall.
package com.xiaoerlag;

import android.content.Context;

public final class Launcher {

    public static void launch(Context context) {
        e.a(context);
    }
}
