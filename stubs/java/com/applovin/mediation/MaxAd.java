// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation, not served).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    MaxNativeAd getNativeAd();
}
