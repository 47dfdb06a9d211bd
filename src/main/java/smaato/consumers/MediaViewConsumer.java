/*
 * Applies one boolean, named muted and fixed at construction, to the object it receives. The kind
 * field decides how the argument is cast and where the flag goes. Kinds 0 and 1 pass a View to two
 * SmaatoSdkBrowserActivity helpers. Kind 2 passes a NetworkStateMonitor callback, kind 3 sets a
 * VideoPlayerView's mute icon, and any other kind drives a d_2.a_2 listener.
 */
package smaato.consumers;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class MediaViewConsumer implements Consumer {
    public final int kind;
    public final boolean muted;

    /**
     * The flag comes first and kind second.
     */
    public MediaViewConsumer(boolean muted, int kind) {
        this.kind = kind;
        this.muted = muted;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        boolean muted = this.muted;
        switch (kind) {
            case 0:
                SmaatoSdkBrowserActivity.f((View) obj, muted);
                return;
            case 1:
                SmaatoSdkBrowserActivity.d((View) obj, muted);
                return;
            case 2:
                // Here the flag is passed before the callback, the reverse of the two view cases
                // above.
                NetworkStateMonitor.a(muted, (NetworkStateMonitor.Callback) obj);
                return;
            case 3:
                ((VideoPlayerView) obj).changeMuteIcon(muted);
                return;
            // The default path turns the flag into one of two calls. For example, kind 4 with
            // muted true calls onMuteClicked, and kind 4 with false calls onUnmuteClicked.
            default:
                com.smaato.sdk.video.vast.vastplayer.d_2.a_2 listener = (com.smaato.sdk.video.vast.vastplayer.d_2.a_2) obj;
                if (muted) {
                    listener.onMuteClicked();
                    return;
                } else {
                    listener.onUnmuteClicked();
                    return;
                }
        }
    }
}
