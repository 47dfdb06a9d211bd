// Stand-in for AppLovin MAX's MaxAppOpenAd (not served); the load and show behaviour is MaxFullscreenAdImpl's.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public class MaxAppOpenAd extends MaxFullscreenAdImpl {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
