package com.google.ik_sdk.listener;

import com.fyber.fairbid.ads.ImpressionData;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdEventListener {

    /**
     * Impression callbacks carry FairBid ImpressionData; this one omits the ad unit ID,
     * onImpressionWithId includes it.
     */
    void onImpression(ImpressionData impressionData);;

    void onImpressionWithId(String adUnitId,ImpressionData impressionData);

    // ─── Core ad lifecycle ────────────────────────────────────────────────────────

    void onAdClick(String adUnitId);

    void onAdLoaded(String adUnitId);

    void onAdLoadFail(String adUnitId, IKAdError ikAdError);

    void onAdShowed(String adUnitId);

    void onAdShowFail(String adUnitId);

    void onAdClosed(String adUnitId);


}
