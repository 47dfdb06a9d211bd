// Stand-in for the Smaato SDK's video player presenter (obfuscated, not served): the player (a), the
// listener of player and view events (e), the bound view (g), the settings (i) and its helpers.
package com.smaato.sdk.video.vast.vastplayer;

import java.lang.ref.WeakReference;

public final class d_2 {
    public interface a_2 {
        void onVideoStarted(long durationMillis, float volume);

        void onVideoClicked(float x, float y);

        void onMuteClicked();

        void onUnmuteClicked();

        void onVideoSkipped();

        void onVideoPaused();

        void onVideoResumed();

        void onVideoCompleted();

        void onVideoError(int errorCode);
    }

    public final VideoPlayer a;
    public a_2 e;
    public WeakReference<VideoPlayerView> g = new WeakReference<>(null);
    public final VideoSettings i;

    public final VideoViewResizeManager resizeManager;
    public final SkipButtonVisibilityManager skipButtonManager;
    public final Object playerComponent;

    public d_2(VideoPlayer player, VideoViewResizeManager resizeManager, SkipButtonVisibilityManager skipButtonManager,
            Object playerComponent, VideoSettings settings) {
        this.a = player;
        this.resizeManager = resizeManager;
        this.skipButtonManager = skipButtonManager;
        this.playerComponent = playerComponent;
        this.i = settings;
    }
}
