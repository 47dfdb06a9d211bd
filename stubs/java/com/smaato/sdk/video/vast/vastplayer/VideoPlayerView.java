// Stand-in for the Smaato SDK's video player view (not served): it keeps the state that its presenter
// sets (mute icon, skip button) and draws no video.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.View;

public class VideoPlayerView extends View {
    public d_2 presenter;
    public boolean muted;
    public int skipButtonSize;
    public boolean skipButtonShown;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void setVideoPlayerPresenter(d_2 presenter) {
        this.presenter = presenter;
    }

    public void changeMuteIcon(boolean muted) {
        this.muted = muted;
    }

    public void setSkipButtonSize(int size) {
        skipButtonSize = size;
    }

    public void showSkipButton() {
        skipButtonShown = true;
    }
}
