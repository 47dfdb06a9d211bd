// Stand-in for AppLovin MAX's MaxRewardedAd (not served); the load and show behaviour is MaxFullscreenAdImpl's.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public class MaxRewardedAd extends MaxFullscreenAdImpl {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }

    public void showAd(Activity activity) {
        showAd();
    }
}
