// Stand-in for the Smaato SDK's VAST player presenter (not served): it binds the ad view, shows or
// hides it, and reports a successful click-through to the model's event listener.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public class VastVideoPlayerPresenter {
    public VastVideoAdPlayerView view;
    public boolean clickFailed;

    public final VastVideoPlayerModel model;
    public final d_2 playerPresenter;
    public final StateMachine stateMachine;

    public VastVideoPlayerPresenter(Logger logger, VastVideoPlayerModel model, VastElementPresenter scenarioPresenter,
            VastElementPresenter mediaFilePresenter, d_2 playerPresenter, StateMachine stateMachine) {
        this.model = model;
        this.playerPresenter = playerPresenter;
        this.stateMachine = stateMachine;
    }

    public void onClickSuccess() {
        clickFailed = false;
        VastVideoPlayer.EventListener listener = model.c.get();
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
