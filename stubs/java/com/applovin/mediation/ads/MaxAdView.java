// Stand-in for AppLovin MAX's MaxAdView (not served): a banner that loads for a non-empty ad unit id
// (an empty one gets the no-fill error) and reports displayed and a zero revenue once it is on screen.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.impl.mediation.ads.StandInMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean displayed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        StandInMax.post(() -> {
            if (!StandInMax.fills(adUnitId)) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, StandInMax.noFill());
                return;
            }
            loadedAd = StandInMax.ad(adUnitId, null);
            if (listener != null) listener.onAdLoaded(loadedAd);
            if (isAttachedToWindow()) display();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadedAd != null) StandInMax.post(this::display);
    }

    private void display() {
        if (displayed || loadedAd == null) return;
        displayed = true;
        if (listener != null) listener.onAdDisplayed(loadedAd);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(loadedAd);
    }

    /**
     * Empty here, so the banner loads once and never reloads, whereas MAX banners reload on a
     * timer that these two calls start and stop.
     */
    public void startAutoRefresh() {}

    public void stopAutoRefresh() {}

    public void destroy() {
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
