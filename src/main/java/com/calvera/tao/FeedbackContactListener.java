package com.calvera.tao;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.fb.UMFeedbackService;
import com.umeng.fb.util.FeedBackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * When feedback is submitted, attaches a short device tag and the gold balance as contact data.
 */
final class FeedbackContactListener implements FeedBackListener
{

    final MainMenuActivity activity;

    FeedbackContactListener(MainMenuActivity mainMenuActivity)
    {
        activity = mainMenuActivity;
    }

    /**
     * Reset changes nothing, so the contact map is set only on submit.
     */
    public void onResetFB(Activity feedbackActivity, Map firstMap, Map secondMap)
    {
    }

    public void onSubmitFB(Activity feedbackActivity)
    {
        Map map = new HashMap<>();
        Context context = activity.context;
        TelephonyManager telephonymanager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonymanager.getDeviceId();
        // fall back to the SIM serial number, then to the Android ID, when no usable device ID is reported
        if(deviceId == null || "".equals(deviceId) || "000000000000000".equals(deviceId) || "null".equals(deviceId))
            deviceId = telephonymanager.getSimSerialNumber();
        // The SIM serial gets the same four checks before the Android ID is used.
        if(deviceId == null || "".equals(deviceId) || "000000000000000".equals(deviceId) || "null".equals(deviceId))
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only the first six characters are sent. A fifteen-digit ID yields its first six digits.
        map.put("UUID", deviceId.substring(0, 6));
        // The balance is sent as text with a trailing space, so 12 becomes "12 ".
        map.put("RMB", activity.prefs.getGold() + " ");
        UMFeedbackService.setContactMap(map);
    }
}
