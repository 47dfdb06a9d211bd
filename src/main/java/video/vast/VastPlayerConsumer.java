/*
 * Consumer that pairs a target fixed at construction with the object passed to accept. The event
 * type decides how each is cast and which player call connects them. Type 0 links a presenter to
 * its view and, through the presenter's i, comes back into this class with type 2 to size the skip
 * button.
 */
package video.vast;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

public final class VastPlayerConsumer implements Consumer {
    public final int eventType;
    public final Object target;

    public VastPlayerConsumer(Object target, int type) {
        eventType = type;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (eventType) {
            // Any type other than 0 to 4 treats target as a touch event and the argument as a d_2.
            // It forwards the touch coordinates to the d_2's e through VideoEventConsumer mode 1,
            // which calls onVideoClicked.
            default:
                MotionEvent motionEvent = (MotionEvent) target;
                com.smaato.sdk.video.vast.vastplayer.d_2 presenter = (com.smaato.sdk.video.vast.vastplayer.d_2) o;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                Objects.onNotNull(presenter.e, new VideoEventConsumer(x, y, 1));
                break;
            case 0:
                com.smaato.sdk.video.vast.vastplayer.d_2 playerPresenter = (com.smaato.sdk.video.vast.vastplayer.d_2) target;
                VideoPlayerView video_player_view = (VideoPlayerView) o;

                playerPresenter.getClass();
                // Because this is a WeakReference, the presenter does not keep the view alive.
                // VastEventDispatcher type 19 clears this reference later.
                playerPresenter.g = new WeakReference<>(video_player_view);
                video_player_view.setVideoPlayerPresenter(playerPresenter);
                // Only an exact 0.0 volume counts as muted, so a volume of 0.01 shows the unmuted
                // icon.
                boolean muted = playerPresenter.a.getCurrentVolume() == 0.0f;

                video_player_view.changeMuteIcon(muted);
                Objects.onNotNull(playerPresenter.i, new VastPlayerConsumer(video_player_view, 2));
                break;
            case 1:
                VastVideoPlayerPresenter.b((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) o);
                break;
            case 2:
                VideoPlayerView targetView = (VideoPlayerView) target;
                targetView.setSkipButtonSize(((VideoSettings) o).closeButtonSize);
                break;
            case 3:
                VideoPlayer video_player = (VideoPlayer) target;
                com.smaato.sdk.video.vast.vastplayer.d_2.a_2 video_player_listener = ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) o);

                // Duration and volume are read from the player when accept runs, not when the
                // consumer is built.
                video_player_listener.onVideoStarted(video_player.getDuration(), video_player.getCurrentVolume());
                break;
            case 4:
                ((SkipButtonVisibilityManager) target).onVideoComplete((VideoPlayerView) o);
                break;
        }
    }
}
