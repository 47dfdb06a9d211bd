/*
 * Consumer that sends a stored pair of floats to one of two listeners. Mode 0 calls onStart on a
 * player event listener, and any other mode calls onVideoClicked on a d_2.a_2 listener.
 * VastPlayerConsumer builds it with mode 1 and touch coordinates.
 */
package video.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class VideoEventConsumer implements Consumer {
    public final int mode;

    public VideoEventConsumer(float offsetX, float offsetY, int mode) {
        this.mode = mode;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            default: {
                ((com.smaato.sdk.video.vast.vastplayer.d_2.a_2) obj).onVideoClicked(offsetX, offsetY);
            }
            break;
            case 0: {
                ((VastVideoPlayer.EventListener) obj).onStart(offsetX, offsetY);
                break;
            }
        }
    }

    public final float offsetY;
    public final float offsetX;

}
