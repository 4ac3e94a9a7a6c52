// Stand-in for the Umeng social SDK: a share's media in the form a report carries.
package com.umeng.socialize.media;

public class UMRichMedia implements UMediaObject {

    public final UMediaObject source;

    private UMRichMedia(UMediaObject source) {
        this.source = source;
    }

    /** No media gives none. */
    public static UMRichMedia toUMRichMedia(UMediaObject media) {
        return media == null ? null : new UMRichMedia(media);
    }
}
