// Stand-in for the Smaato SDK's skip-button timing (not served): the button shows once the video completes.
package com.smaato.sdk.video.vast.vastplayer;

public final class SkipButtonVisibilityManager {
    public final VideoSettings settings;

    private SkipButtonVisibilityManager(VideoSettings settings) {
        this.settings = settings;
    }

    public static SkipButtonVisibilityManager create(VideoSettings settings) {
        return new SkipButtonVisibilityManager(settings);
    }

    public void onVideoComplete(VideoPlayerView view) {
        view.showSkipButton();
    }
}
