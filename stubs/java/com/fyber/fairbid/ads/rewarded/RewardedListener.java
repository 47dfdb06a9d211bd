// Stand-in for the Fyber FairBid SDK's rewarded listener (not served): the interstitial listener's events and the reward.
package com.fyber.fairbid.ads.rewarded;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public interface RewardedListener extends InterstitialListener {
    void onCompletion(String placementId, boolean userRewarded);
}
