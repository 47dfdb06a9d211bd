// Stand-in for the Fyber FairBid SDK's interstitial placements (not served).
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

/**
 * Any non-empty placement id fills, and show ignores the activity, unlike FairBid.
 */
public final class Interstitial {
    private static final StandInFullscreen PLACEMENTS = new StandInFullscreen(PlacementType.INTERSTITIAL);

    private Interstitial() {}

    public static void setInterstitialListener(InterstitialListener listener) {
        PLACEMENTS.listener = listener;
    }

    public static void request(String placementId) {
        PLACEMENTS.request(placementId);
    }

    public static boolean isAvailable(String placementId) {
        return PLACEMENTS.isAvailable(placementId);
    }

    public static void show(String placementId, Activity activity) {
        PLACEMENTS.show(placementId);
    }
}
