// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (not served): an InterstitialAd for Ad Manager units.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerInterstitialAd extends InterstitialAd {
    private AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        StandIn.load(adUnitId, loadCallback, new AdManagerInterstitialAd(adUnitId));
    }
}
