/*
 * Adapts a native load callback to the error-listener interface: each reported error code goes
 * unchanged to the stored callback, whatever the mode number is.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.FiveAdErrorCode;

public final class NativeErrorForwarder implements com.five_corp.ad.i_2 {
    public final int mode;
    public final AdLoader.LoadNativeAdCallback callback;

    public NativeErrorForwarder(AdLoader.LoadNativeAdCallback loadNativeAdCallback, int mode) {
        this.mode = mode;
        this.callback = loadNativeAdCallback;
    }

    @Override
    public final void onError(FiveAdErrorCode fiveAdErrorCode) {
        callback.onError(fiveAdErrorCode);
    }
}
