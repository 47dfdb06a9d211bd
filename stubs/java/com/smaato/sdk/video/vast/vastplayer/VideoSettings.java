// Stand-in for the Smaato SDK's video settings (not served).
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoSettings {
    public int closeButtonSize;
    public boolean isVideoSoundOn = true;
    public long videoDurationMillis;

    public void updateVideoDurationMillis(long durationMillis) {
        videoDurationMillis = durationMillis;
    }
}
