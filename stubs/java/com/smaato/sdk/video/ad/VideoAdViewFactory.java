// Stand-in for the Smaato SDK's video ad view factory (not served): only its player listener type.
package com.smaato.sdk.video.ad;

public final class VideoAdViewFactory {
    private VideoAdViewFactory() {}

    public interface VideoPlayerListener {
        void onVideoStarted(float durationSec, float volume, Runnable onImpression);
    }
}
