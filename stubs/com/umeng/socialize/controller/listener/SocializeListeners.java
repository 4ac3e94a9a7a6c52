// Stand-in for the Umeng social SDK: the listener a custom share platform runs when chosen.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.media.UMediaObject;

public final class SocializeListeners {

    public interface OnCustomPlatformClickListener {
        void onClick(CustomPlatform platform, String content, UMediaObject media);
    }
}
