// Stand-in for the Smaato SDK's player-layer factories (not served): each makes a fresh object of the layer.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiPlayerLayer {
    private DiPlayerLayer() {}

    public static Object u(DiConstructor constructor) {
        return new VastVideoPlayerModel();
    }

    public static Object r(DiConstructor constructor) {
        return new VideoSettings();
    }

    public static Object m(DiConstructor constructor) {
        return SkipButtonVisibilityManager.create(new VideoSettings());
    }
}
