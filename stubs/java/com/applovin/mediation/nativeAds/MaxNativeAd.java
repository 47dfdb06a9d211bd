// Stand-in for AppLovin MAX's MaxNativeAd (not served): fixed assets; the body names the ad unit.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The title, body, call to action and icon here are fixed values, unlike AppLovin's MaxNativeAd,
 * which returns the assets of the creative that was loaded.
 */
public class MaxNativeAd {
    private final String adUnitId;
    private final MaxNativeAdImage icon = new MaxNativeAdImage(new ColorDrawable(0xFF43A047));

    public MaxNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return "Test ad";
    }

    public String getBody() {
        return "Ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public static class MaxNativeAdImage {
        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
