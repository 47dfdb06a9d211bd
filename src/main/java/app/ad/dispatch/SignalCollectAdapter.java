/*
 * Serves two listener interfaces at once; both overloads of a forward their argument, with the
 * stored signal callback, to the loader's b, and which b overload runs is fixed at compile time by
 * the argument's declared type.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.context.r_2;
import com.five_corp.ad.internal.context.t_2;
import com.five_corp.ad.internal.o_2;

public final class SignalCollectAdapter implements com.five_corp.ad.internal.context.q_2, r_2 {
    public final AdLoader adLoader;
    public final AdLoader.CollectSignalCallback callback;

    public SignalCollectAdapter(AdLoader adLoader, AdLoader.CollectSignalCallback collectSignalCallback) {
        this.adLoader = adLoader;
        this.callback = collectSignalCallback;
    }

    @Override
    public final void a(o_2 result) {
        adLoader.b(callback, result);
    }

    @Override
    public final void a(t_2 signalContext) {
        adLoader.b(callback, signalContext);
    }
}
