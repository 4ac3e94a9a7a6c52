// Stand-in for the Umeng feedback SDK: told when the player resets or sends feedback.
package com.umeng.fb.util;

import android.app.Activity;

import java.util.Map;

public interface FeedBackListener {

    void onResetFB(Activity activity, Map contactMap, Map remarkMap);

    void onSubmitFB(Activity activity);
}
