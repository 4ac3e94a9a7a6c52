// Stand-in for the Umeng social SDK: media that goes with a share.
package com.umeng.socialize.media;

public interface UMediaObject {
}
