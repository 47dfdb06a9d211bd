// Stand-in for the Smaato SDK's VAST player presenter (not served): it binds the ad view, shows or
// hides it, and reports a successful click-through to the event listener.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public class VastVideoPlayerPresenter {
    private final VastVideoPlayer.EventListener listener;
    public VastVideoAdPlayerView view;
    public boolean clickFailed;

    public VastVideoPlayerPresenter(VastVideoPlayer.EventListener listener) {
        this.listener = listener;
    }

    public void onClickSuccess() {
        clickFailed = false;
        if (listener != null) listener.onAdClick();
    }

    public void onClickFailure() {
        clickFailed = true;
    }

    public static void b(VastVideoPlayerPresenter presenter, VastVideoAdPlayerView view) {
        presenter.view = view;
    }

    public static void c(VastVideoAdPlayerView view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void d(VastVideoAdPlayerView view) {
        view.setVisibility(View.GONE);
    }
}
