// Stand-in for the Smaato SDK's video player type (not served): what its presenters call on it.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    void stop();

    void release();

    float getCurrentVolume();

    void setVolume(float volume);

    long getDuration();

    int getRingerMode();
}
