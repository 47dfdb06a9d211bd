/*
 * Listener that receives a context object and hands it, with the stored banner callback and slot
 * number, to one of two loader methods. Mode 0 selects a(callback, slot, context) and every other
 * mode selects b; the mode is final, so it must be right when the dispatcher is built.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.context.l_2;

public final class BannerLoadDispatcher implements com.five_corp.ad.h_2 {
    public final int mode;
    public final AdLoader adLoader;
    public final AdLoader.LoadBannerAdCallback callback;
    public final int slot;

    public BannerLoadDispatcher(AdLoader adLoader, AdLoader.LoadBannerAdCallback loadBannerAdCallback, int slot, int mode) {
        this.mode = mode;
        this.adLoader = adLoader;
        this.callback = loadBannerAdCallback;
        this.slot = slot;
    }

    @Override
    public final void a(l_2 context) {
        switch (mode) {
            case 0:
                adLoader.a(callback, slot, context);
                return;
            default:
                adLoader.b(callback, slot, context);
                return;
        }
    }
}
