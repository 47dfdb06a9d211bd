// Stand-in for the Five (LINE Ads) SDK's ad loader (com.five_corp.ad, not served). No Five ad server
// answers here: every load step reports NO_AD to its callback, and signal collection reports the
// error that its result carries, or NO_AD.
package com.five_corp.ad;

import com.five_corp.ad.internal.context.l_2;
import com.five_corp.ad.internal.context.t_2;
import com.five_corp.ad.internal.o_2;

public final class AdLoader {
    public interface LoadBannerAdCallback {
        void onError(FiveAdErrorCode fiveAdErrorCode);
    }

    public interface LoadInterstitialAdCallback {
        void onError(FiveAdErrorCode fiveAdErrorCode);
    }

    public interface LoadNativeAdCallback {
        void onError(FiveAdErrorCode fiveAdErrorCode);
    }

    public interface LoadRewardAdCallback {
        void onError(FiveAdErrorCode fiveAdErrorCode);
    }

    public interface CollectSignalCallback {
        void onError(FiveAdErrorCode fiveAdErrorCode);
    }

    public void a(LoadBannerAdCallback callback, int slot, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void b(LoadBannerAdCallback callback, int slot, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void a(LoadNativeAdCallback callback, int slot, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void b(LoadNativeAdCallback callback, int slot, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void a(LoadInterstitialAdCallback callback, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void b(LoadInterstitialAdCallback callback, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void a(LoadRewardAdCallback callback, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void b(LoadRewardAdCallback callback, l_2 context) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public void b(CollectSignalCallback callback, o_2 result) {
        callback.onError(result != null && result.error != null ? result.error : FiveAdErrorCode.NO_AD);
    }

    public void b(CollectSignalCallback callback, t_2 signalContext) {
        callback.onError(FiveAdErrorCode.NO_AD);
    }

    public static void a(CollectSignalCallback callback, com.five_corp.ad.internal.util.f_2 payload) {
        callback.onError(payload != null && payload.error != null ? payload.error : FiveAdErrorCode.NO_AD);
    }

    public static void b(CollectSignalCallback callback, com.five_corp.ad.internal.util.f_2 payload) {
        callback.onError(payload != null && payload.error != null ? payload.error : FiveAdErrorCode.NO_AD);
    }

    public void a(com.five_corp.ad.internal.ad.b_2 ad, com.five_corp.ad.internal.context.i_2 request,
            com.five_corp.ad.internal.context.h_2 context, i_2 errorListener, o_2 result) {
        errorListener.onError(result != null && result.error != null ? result.error : FiveAdErrorCode.NO_AD);
    }

    public void a(com.five_corp.ad.internal.context.j_2 request, t_2 signalContext,
            com.five_corp.ad.internal.context.h_2 context, i_2 errorListener, o_2 result) {
        errorListener.onError(result != null && result.error != null ? result.error : FiveAdErrorCode.NO_AD);
    }
}
