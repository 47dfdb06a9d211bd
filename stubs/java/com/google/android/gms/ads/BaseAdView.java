// Stand-in for Google Mobile Ads' BaseAdView (not served): a banner that loads for a non-empty ad unit
// id, records its impression and a zero paid event once it is loaded and on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Loads without checking that an ad size was set, which Google Mobile Ads requires before loadAd;
 * the impression waits until the view is attached, and a second load records none.
 */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loaded;
    private boolean impressionRecorded;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return loaded ? ResponseInfo.STAND_IN : null;
    }

    public void loadAd(AdRequest adRequest) {
        StandIn.post(() -> {
            AdListener listener = adListener;
            if (!StandIn.fills(adUnitId)) {
                if (listener != null) listener.onAdFailedToLoad(StandIn.noFill());
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded();
            if (isAttachedToWindow()) recordImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) StandIn.post(this::recordImpression);
    }

    private void recordImpression() {
        if (impressionRecorded || !loaded) return;
        impressionRecorded = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.ZERO);
    }

    /**
     * Does nothing here, unlike Google Mobile Ads, which pauses the ad.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        loaded = false;
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }
}
