/*
 * Consumer that calls one fixed video-ad callback on whatever object it is given. The event type
 * set at construction selects both the cast and the call. Types 0 to 7 target a player event
 * listener, 8 to 13 a video ad player view, 14 to 18 a d_2.a_2 listener, 19 to 21 a d_2, 22 a
 * player view, 23 and 24 an element listener, and 25 to 28 an element presenter. Any other value
 * runs the object as a Runnable.
 */
package video.vast;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastEventDispatcher implements Consumer {
    public VastEventDispatcher(int type) {
        eventType = type;
    }

    public final int eventType;

    @Override
    public final void accept(final Object o) {
        switch (eventType) {
            // Any type outside 0 to 28, including negative values, lands here. An argument that is
            // not a Runnable throws ClassCastException.
            default:
                ((Runnable) o).run();
                break;
            case 0:
                ((VastVideoPlayer.EventListener) o).onResumed();
                break;
            case 1:
                ((VastVideoPlayer.EventListener) o).onVideoImpression();
                break;
            case 2:
                ((VastVideoPlayer.EventListener) o).onSkipped();
                break;
            case 3:
                ((VastVideoPlayer.EventListener) o).onPaused();
                break;
            case 4:
                ((VastVideoPlayer.EventListener) o).onComplete();
                break;
            // Types 5, 6 and 7 all call onAdClick, so they behave identically.
            case 5:
                ((VastVideoPlayer.EventListener) o).onAdClick();
                break;
            case 6:
                ((VastVideoPlayer.EventListener) o).onAdClick();
                break;
            case 7:
                ((VastVideoPlayer.EventListener) o).onAdClick();
                break;
            case 8:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) o);
                break;
            case 9:
                VastVideoPlayerPresenter.c((VastVideoAdPlayerView) o);
                break;
            // Types 10 and 11 both show the progress indicator, and types 12 and 13 both hide it.
            case 10:
                ((VastVideoAdPlayerView) o).showProgressIndicator(true);
                break;
            case 11:
                ((VastVideoAdPlayerView) o).showProgressIndicator(true);
                break;
            case 12:
                ((VastVideoAdPlayerView) o).showProgressIndicator(false);
                break;
            case 13:
                ((VastVideoAdPlayerView) o).showProgressIndicator(false);
                break;
            case 14:
                ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) o).onVideoSkipped();
                break;
            case 15:
                ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) o).onVideoPaused();
                break;
            // Type 16 reports an error with the fixed code 400.
            case 16:
                ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) o).onVideoError(400);
                break;
            case 17:
                ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) o).onVideoResumed();
                break;
            case 18:
                ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) o).onVideoCompleted();
                break;
            // g is the WeakReference that VastPlayerConsumer type 0 stores on the d_2. Clearing it
            // drops the link to the player view and leaves the player itself alone.
            case 19:
                ((com.smaato.sdk.video.vast.vastplayer.d_2) o).g.clear();
                break;
            // Tears down in a fixed order. It first notifies e through a type 14 dispatcher, which
            // calls onVideoSkipped. It then drops the view reference and stops the player, and
            // releases the player last.
            case 20:
                com.smaato.sdk.video.vast.vastplayer.d_2 custom = (com.smaato.sdk.video.vast.vastplayer.d_2) o;
                Objects.onNotNull(custom.e, new VastEventDispatcher(14));
                custom.g.clear();
                custom.a.stop();
                custom.a.release();
                break;
            case 21:
                VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.d_2) o).a;
                // Toggles mute by exact comparison: a volume of 0.0 becomes 1.0, while any nonzero
                // volume, for example 0.4, becomes 0.0. The early return and the break end the
                // call in the same way.
                if (videoPlayer.getCurrentVolume() == 0.0f) {
                    videoPlayer.setVolume(1.0f);
                    return;
                }
                videoPlayer.setVolume(0.0f);
                break;
            case 22:
                VastVideoAdPlayerView.a((VideoPlayerView) o);
                break;
            case 23:
                ((VastElementPresenter.Listener) o).onVastElementRendered();
                break;
            case 24:
                ((VastElementPresenter.Listener) o).onRenderProcessGone();
                break;
            case 25:
                ((VastElementPresenter) o).onConfigurationChanged();
                break;
            case 26:
                ((VastElementPresenter) o).onContentLoaded();
                break;
            case 27:
                ((VastElementPresenter) o).detachView();
                break;
            case 28:
                ((VastElementPresenter) o).onContentStartedToLoad();
                break;
        }
    }
}
