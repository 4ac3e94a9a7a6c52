package com.calvera.tao;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppListener implements DialogInterface.OnClickListener
{

    final LevelSelectActivity2 activity;

    RateAppListener(LevelSelectActivity2 levelSelectActivity)
    {
        activity = levelSelectActivity;
    }

    /**
     * Opens the app's own page in the market so the player can rate it.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
