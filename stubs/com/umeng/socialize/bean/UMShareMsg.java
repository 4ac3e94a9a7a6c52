// Stand-in for the Umeng social SDK: the message of a share report.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMRichMedia;

public class UMShareMsg {

    public UMRichMedia media;

    public void setMediaData(UMRichMedia media) {
        this.media = media;
    }
}
