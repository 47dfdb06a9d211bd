// Stand-in for AppLovin MAX's full-screen ad core (not served): loads for a non-empty ad unit id (an
// empty one gets the no-fill error); showAd calls displayed, the revenue listener with a zero value,
// the reward for rewarded ads, then hidden.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxFullscreenAdImpl {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    public MaxFullscreenAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        StandInMax.post(() -> {
            MaxAdListener l = listener;
            if (!StandInMax.fills(adUnitId)) {
                if (l != null) l.onAdLoadFailed(adUnitId, StandInMax.noFill());
                return;
            }
            loadedAd = StandInMax.ad(adUnitId, null);
            if (l != null) l.onAdLoaded(loadedAd);
        });
    }

    /**
     * No tap is simulated, so onAdClicked never fires here, whereas MAX calls it when the user
     * taps the ad.
     */
    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        StandInMax.post(() -> {
            MaxAdListener l = listener;
            if (ad == null) {
                if (l != null) l.onAdDisplayFailed(StandInMax.ad(adUnitId, null), StandInMax.noFill());
                return;
            }
            if (l != null) l.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onUserRewarded(ad, StandInMax.REWARD);
            if (l != null) l.onAdHidden(ad);
        });
    }

    public void destroy() {
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
