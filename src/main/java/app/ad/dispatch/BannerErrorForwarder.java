/*
 * Adapts a banner load callback to the error-listener interface: each reported error code is
 * handed unchanged to the stored callback, and the mode number plays no part in that.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.FiveAdErrorCode;

public final class BannerErrorForwarder implements com.five_corp.ad.i_2 {
    public final int mode;
    public final AdLoader.LoadBannerAdCallback callback;

    public BannerErrorForwarder(AdLoader.LoadBannerAdCallback loadBannerAdCallback, int mode) {
        this.mode = mode;
        this.callback = loadBannerAdCallback;
    }

    @Override
    public final void onError(FiveAdErrorCode fiveAdErrorCode) {
        callback.onError(fiveAdErrorCode);
    }
}
