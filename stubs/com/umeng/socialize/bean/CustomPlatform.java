// Stand-in for the Umeng social SDK: a share target of the game's own, shown on the share board.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {

    public final String showWord;
    public SocializeListeners.OnCustomPlatformClickListener clickListener;

    public CustomPlatform(String showWord) {
        this.showWord = showWord;
    }
}
