/*
 * Saves the game's share picture to the device photo library when its custom share button is
 * pressed, then shows a short toast and asks for a media rescan.
 */
package com.calvera.tao;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

final class SaveImageToGalleryListener implements SocializeListeners.OnCustomPlatformClickListener
{

    final GameActivity2 activity;

    SaveImageToGalleryListener(GameActivity2 game)
    {
        activity = game;
    }

    public void onClick(CustomPlatform platform, String content, UMediaObject uMediaObject)
    {
        // The share bitmap is built on demand, so it is prepared here if no earlier share has done
        // so.
        if(activity.shareBitmap == null)
            activity.prepareShareBitmap();
        // Writes the bitmap into MediaStore under a fixed title and description; the toast that
        // follows does not look at what this call returns.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), activity.shareBitmap, "myPhoto", "this is a Photo");
        Toast.makeText(activity, "\u56FE\u7247\u5DF2\u7ECF\u4FDD\u5B58\u5230\u7CFB\u7EDF\u76F8\u518C\u4E2D!", Toast.LENGTH_SHORT).show();
        // ask the media scanner to pick up the newly saved picture
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }
}
