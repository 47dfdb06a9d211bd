/*
 * Listener that hands a received context and the stored reward callback to the loader. Mode 0
 * calls b and any other mode calls a, the same order as the interstitial dispatcher and the
 * reverse of the banner and native ones.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.context.l_2;

public final class RewardLoadDispatcher implements com.five_corp.ad.h_2 {
    public final int mode;
    public final AdLoader adLoader;
    public final AdLoader.LoadRewardAdCallback callback;

    public RewardLoadDispatcher(AdLoader adLoader, AdLoader.LoadRewardAdCallback loadRewardAdCallback, int mode) {
        this.mode = mode;
        this.adLoader = adLoader;
        this.callback = loadRewardAdCallback;
    }

    @Override
    public final void a(l_2 context) {
        switch (mode) {
            case 0:
                adLoader.b(callback, context);
                return;
            default:
                adLoader.a(callback, context);
                return;
        }
    }
}
