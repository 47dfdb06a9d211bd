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


    // ─── the events of a network named by its AdNetwork (applovin.MaxAppOpenAdapter's show callbacks) ───
    default void onAdClick(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork) { onAdClick(adNetwork.getValue()); }

    default void onAdShowed(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork) { onAdShowed(adNetwork.getValue()); }

    default void onAdLoaded(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork) { onAdLoaded(adNetwork.getValue()); }

    default void onAdLoadFail(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork, IKAdError ikAdError) { onAdLoadFail(adNetwork.getValue(), ikAdError); }

    // ─── the MAX rewarded ad's events in their older names (applovin.ApplovinRewardedListener, ShowFailForwarder) ───
    /** A granted reward, reported as onAdShowFail(String), the rewarded event of RewardedShowListener. */
    default void onAdRewarded(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork) { onAdShowFail(adNetwork.getValue()); }

    /** A hidden ad, reported as onAdLoaded, as the MAX load listeners report a hide. */
    default void onAdDismiss(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork) { onAdLoaded(adNetwork.getValue()); }

    /** A failed display, reported as onAdLoadFail, as the MAX load listeners report it. */
    default void onAdShowFail(String adUnitId, IKAdError ikAdError) { onAdLoadFail(adUnitId, ikAdError); }

    /** An impression of a network named by its AdNetwork, reported as onAdClosed (ads5.CoreAdListener). */
    default void onAdClosed(com.dortalor.android.sdk.data.dto.AdNetwork adNetwork) { onAdClosed(adNetwork.getValue()); }
}
