// Stand-in for the Smaato SDK's VAST video player (not served): only its event listener type.
package com.smaato.sdk.video.vast.vastplayer;

public final class VastVideoPlayer {
    private VastVideoPlayer() {}

    public interface EventListener {
        void onStart(float durationSec, float volume);

        void onVideoImpression();

        void onPaused();

        void onResumed();

        void onSkipped();

        void onComplete();

        void onAdClick();
    }
}
