// Stand-in for the Umeng feedback SDK: a dialog with a text field and a send button. No feedback
// server is rebuilt, so a sent feedback is kept here as the last submission.
package com.umeng.fb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.umeng.fb.util.FeedBackListener;

import java.util.Map;

public final class UMFeedbackService {

    private static FeedBackListener listener;
    private static Map contactMap;

    /** The text and contact data of the last feedback sent. */
    public static String submittedText;
    public static Map submittedContact;

    /** There is no server whose replies could be announced. */
    public static void enableNewReplyNotification(Context context, NotificationType type) {
    }

    public static void setFeedBackListener(FeedBackListener feedBackListener) {
        listener = feedBackListener;
    }

    public static void setContactMap(Map map) {
        contactMap = map;
    }

    public static void openUmengFeedbackSDK(Context context) {
        final Activity activity = (Activity) context;
        final EditText input = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("意见反馈").setView(input)
                .setPositiveButton("发送", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSubmitFB(activity);
                    }
                    submittedText = input.getText().toString();
                    submittedContact = contactMap;
                }).show();
    }
}
