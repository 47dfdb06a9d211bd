// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): the shared load and show
// behaviour of the stand-in ad classes. No request reaches an ad server.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    /** Runs on the main thread after the caller returns, as the SDK's callbacks do. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The network's no-fill error, which a load for an empty ad unit id gets. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.UNDEFINED_DOMAIN, null);
    }

    /** Every paid event of the stand-in carries this fixed zero value. */
    public static AdValue zeroValue() {
        return AdValue.ZERO;
    }

    public static ResponseInfo responseInfo() {
        return ResponseInfo.STAND_IN;
    }

    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    /** Answers a load: an ad for a non-empty unit id, else the no-fill error. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (fills(adUnitId)) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(noFill());
        });
    }

    /** Shows a full-screen ad: shown, impression, paid event (a zero value), reward if any, dismissed. */
    public static void show(FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null) paid.onPaidEvent(AdValue.ZERO);
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
