/*
 * Defers one load-error report until run is called, so it can be handed to a thread or handler as
 * a plain Runnable. The constructor captures an owner, an argument, load info, media data, the
 * IOException and a cancel flag. run casts them according to the selector and forwards all of
 * them, in that order, to an onLoadError call or to a static helper.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import io.bidmachine.media3.exoplayer.MediaSourceList;

import java.io.IOException;

public final class u0_2 implements Runnable {
    public final Object g;
    public final int a;
    public final IOException d;
    public final boolean e;
    public final Object c;
    public final Object b;
    public final Object f;

    /**
     * Nothing is checked here. A selector paired with the wrong argument types shows up only as a
     * ClassCastException inside run.
     */
    public u0_2(Object owner, Object argument, Object loadEventInfo, Object mediaLoadData, IOException error, boolean wasCanceled, int eventType) {
        this.a = eventType;
        this.f = owner;
        this.g = argument;
        this.b = loadEventInfo;
        this.c = mediaLoadData;
        this.d = error;
        this.e = wasCanceled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int eventType = this.a;
        Object mediaLoadData = this.c;
        Object loadEventInfo = this.b;
        Object argument = this.g;
        Object owner = this.f;
        switch (eventType) {
            // The owner is a forwarding listener, and the argument is a Pair whose first element
            // is the window index as an Integer and whose second is the media period id. For
            // example, a Pair of 2 and id becomes onLoadError(2, id, ...) on the enclosing list's
            // eventListener.
            case 0:
                androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener forwardingListener = (androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener) owner;
                Pair pair = (Pair) argument;
                forwardingListener.this$0.eventListener.onLoadError(((Integer) pair.first).intValue(), (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) pair.second, (mediasource.LoadEventInfo) loadEventInfo, (mediasource.MediaLoadData) mediaLoadData, this.d, this.e);
                return;
            // Here the argument is the listener itself, and the window index and period id are
            // read from the dispatcher.
            case 1:
                androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher dispatcher = (androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) owner;
                androidx.media3.exoplayer.source.MediaSourceEventListener listener = (androidx.media3.exoplayer.source.MediaSourceEventListener) argument;
                listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (mediasource.LoadEventInfo) loadEventInfo, (mediasource.MediaLoadData) mediaLoadData, this.d, this.e);
                return;
            // Cases 2, 3 and the default pass the same six values to static helpers instead of
            // calling onLoadError directly.
            case 2:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) owner, (MediaSourceEventListener) argument, (LoadEventInfo) loadEventInfo, (MediaLoadData) mediaLoadData, this.d, this.e);
                return;
            case 3:
                MediaSourceList.ForwardingEventListener.h((MediaSourceList.ForwardingEventListener) owner, (Pair) argument, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) loadEventInfo, (io.bidmachine.media3.exoplayer.source.MediaLoadData) mediaLoadData, this.d, this.e);
                return;
            default:
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.e((io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) owner, (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener) argument, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) loadEventInfo, (io.bidmachine.media3.exoplayer.source.MediaLoadData) mediaLoadData, this.d, this.e);
                return;
        }
    }
}
