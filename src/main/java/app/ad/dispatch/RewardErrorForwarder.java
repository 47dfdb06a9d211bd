/*
 * Adapts a reward load callback to the error-listener interface: each reported error code goes
 * unchanged to the stored callback, whatever the mode number is.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.FiveAdErrorCode;

public final class RewardErrorForwarder implements com.five_corp.ad.i_2 {
    public final int mode;
    public final AdLoader.LoadRewardAdCallback callback;

    public RewardErrorForwarder(AdLoader.LoadRewardAdCallback loadRewardAdCallback, int mode) {
        this.mode = mode;
        this.callback = loadRewardAdCallback;
    }

    @Override
    public final void onError(FiveAdErrorCode fiveAdErrorCode) {
        callback.onError(fiveAdErrorCode);
    }
}
