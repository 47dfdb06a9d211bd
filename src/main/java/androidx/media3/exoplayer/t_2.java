/*
 * Packs one boolean and an event selector so that a single object can serve as a lazily computed
 * value and as a listener-set event for two player listener interfaces. The boolean is passed
 * unchanged to whichever callback the selector picks.
 */
package androidx.media3.exoplayer;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

public final class t_2 implements mediautil.ListenerSet.Event, LazyValue, ListenerSet.Event {
    public final boolean b;
    public final int a;

    public t_2(boolean enabled, int eventType) {
        this.a = eventType;
        this.b = enabled;
    }

    /**
     * Ignores the selector: the value comes from BidMachine.e applied to the stored boolean.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        return BidMachine.e(this.b);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int eventType = this.a;
        boolean enabled = this.b;
        // Selectors 0 and 2 both reach onSkipSilenceEnabledChanged, and 1 reaches
        // onShuffleModeEnabledChanged. Selector 3, and any value outside 0 to 5, falls through to
        // the default helper.
        switch (eventType) {
            case 0:
                ((mediacommon.Player.Listener) listener).onSkipSilenceEnabledChanged(enabled);
                return;
            case 1:
                ((mediacommon.Player.Listener) listener).onShuffleModeEnabledChanged(enabled);
                return;
            case 2:
                ((mediacommon.Player.Listener) listener).onSkipSilenceEnabledChanged(enabled);
                return;
            case 4:
                io.bidmachine.media3.exoplayer.k_2.B(enabled, (Player.Listener) listener);
                return;
            case 5:
                io.bidmachine.media3.exoplayer.k_2.k(enabled, (Player.Listener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.k_2.c_2.f(enabled, (Player.Listener) listener);
                return;
        }
    }
}
