// Stand-in for the Umeng social SDK: a share board that lists the custom platforms added to it and
// calls the chosen one's click listener. No share server is rebuilt, so a report is kept here.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.UMShareMsg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

    private final Map<String, CustomPlatform> platforms = new LinkedHashMap<>();
    private String shareContent;

    /** The platform and message of the last share reported. */
    public String reportedPlatform;
    public UMShareMsg reportedMsg;

    /** A platform replaces the one of the same name. */
    public void addCustomPlatform(CustomPlatform platform) {
        platforms.put(platform.showWord, platform);
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void openShare(Activity activity) {
        final List<CustomPlatform> shown = new ArrayList<>(platforms.values());
        String[] names = new String[shown.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = shown.get(i).showWord;
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, (dialog, which) -> {
            CustomPlatform platform = shown.get(which);
            platform.clickListener.onClick(platform, shareContent, null);
        }).show();
    }

    public void postShareByCustomPlatform(Context context, String uid, String platform, UMShareMsg msg,
            Object listener) {
        reportedPlatform = platform;
        reportedMsg = msg;
    }
}
