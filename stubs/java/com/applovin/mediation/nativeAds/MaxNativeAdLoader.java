// Stand-in for AppLovin MAX's MaxNativeAdLoader (not served): loads a native ad for a non-empty ad unit
// id (an empty one gets the no-fill error); render fills the view and reports a zero revenue.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.impl.mediation.ads.StandInMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        StandInMax.post(() -> {
            MaxNativeAdListener l = nativeAdListener;
            if (l == null) return;
            if (StandInMax.fills(adUnitId)) l.onNativeAdLoaded(null, StandInMax.ad(adUnitId, new MaxNativeAd(adUnitId)));
            else l.onNativeAdLoadFailed(adUnitId, StandInMax.noFill());
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null) return false;
        view.render(ad.getNativeAd());
        if (revenueListener != null) StandInMax.post(() -> revenueListener.onAdRevenuePaid(ad));
        return true;
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }
}
