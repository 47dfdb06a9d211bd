/*
 * Consumer that passes a stored progress and volume to a VideoPlayerListener's onVideoStarted,
 * along with a VastPlayerRunnable of type 2 over the same model. That type takes
 * VastPlayerRunnable's default path, which records the viewable impression and notifies the event
 * listener.
 */
package video.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public final class VideoStartedConsumer implements Consumer {
    public VideoStartedConsumer(VastVideoPlayerModel vastVideoPlayerModel, float videoProgressSec, float volume) {
        this.vastVideoPlayerModel = vastVideoPlayerModel;
        this.video_progress_sec = videoProgressSec;
        this.volume = volume;
    }

    public final VastVideoPlayerModel vastVideoPlayerModel;
    public final float video_progress_sec;
    public final float volume;

    @Override
    public final void accept(Object obj) {
        VideoAdViewFactory.VideoPlayerListener listener = (VideoAdViewFactory.VideoPlayerListener) obj;
        // getClass() throws NullPointerException here if the model is null, before the listener is
        // called.
        vastVideoPlayerModel.getClass();
        listener.onVideoStarted(video_progress_sec, volume, new VastPlayerRunnable(this.vastVideoPlayerModel, 2));
    }
}
