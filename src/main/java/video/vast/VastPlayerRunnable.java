/*
 * Runnable that fires one player event on a model object given at construction. Types 0 and 1
 * report click success or failure to the presenter held in this$0. Any other type records the
 * viewable impression beacon and tells the event listener.
 */
package video.vast;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;

public final class VastPlayerRunnable implements Runnable {
    public final int eventType;

    @Override
    public final void run() {
        switch (eventType) {
            default: {
                // VideoStartedConsumer builds this runnable with type 2, so that use takes this
                // path.
                VastVideoPlayerModel videoPlayerModel = (VastVideoPlayerModel) model;
                videoPlayerModel.getClass();
                videoPlayerModel.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION);
                // The beacon is recorded first. The listener is then fetched from the model's c
                // through get() and handed a type 1 VastEventDispatcher, which calls
                // onVideoImpression.
                Objects.onNotNull((VastVideoPlayer.EventListener) videoPlayerModel.c.get(), new VastEventDispatcher(1));
            }
            break;
            case 0: {
                ((VastVideoPlayerPresenter$b) model).this$0.onClickSuccess();
            }
            break;
            case 1: {
                ((VastVideoPlayerPresenter$b) model).this$0.onClickFailure();
            }
            break;
        }
    }

    public VastPlayerRunnable(Object model, int eventType) {
        this.eventType = eventType;
        this.model = model;
    }

    public final Object model;

}
