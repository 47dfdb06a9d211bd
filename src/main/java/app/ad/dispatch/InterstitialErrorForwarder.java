/*
 * Adapts an interstitial load callback to the error-listener interface: each reported error code
 * goes unchanged to the stored callback, whatever the mode number is.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.FiveAdErrorCode;

public final class InterstitialErrorForwarder implements com.five_corp.ad.i_2 {
    public final int mode;
    public final AdLoader.LoadInterstitialAdCallback callback;

    public InterstitialErrorForwarder(AdLoader.LoadInterstitialAdCallback loadInterstitialAdCallback, int mode) {
        this.mode = mode;
        this.callback = loadInterstitialAdCallback;
    }

    @Override
    public final void onError(FiveAdErrorCode fiveAdErrorCode) {
        callback.onError(fiveAdErrorCode);
    }
}
