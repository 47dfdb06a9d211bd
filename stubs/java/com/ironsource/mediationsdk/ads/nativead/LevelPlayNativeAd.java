// Stand-in for IronSource LevelPlay's native ad (not served). No LevelPlay ad loads here, so its outlined callbacks do nothing.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd ad, IronSourceError error) {
    }

    public static void d(LevelPlayNativeAd ad) {
    }
}
