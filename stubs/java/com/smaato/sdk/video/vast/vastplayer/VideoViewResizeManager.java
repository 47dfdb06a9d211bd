// Stand-in for the Smaato SDK's video view resizer (not served): the media file's frame size.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.model.MediaFile;

public final class VideoViewResizeManager {
    public final int videoWidth;
    public final int videoHeight;

    private VideoViewResizeManager(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public static VideoViewResizeManager create(MediaFile mediaFile) {
        return new VideoViewResizeManager(mediaFile.width, mediaFile.height);
    }
}
