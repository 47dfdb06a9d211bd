// Stand-in for the Fyber FairBid SDK's rewarded placements (not served).
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

/**
 * Any non-empty placement id fills and every show rewards the user, unlike FairBid.
 */
public final class Rewarded {
    private static final StandInFullscreen PLACEMENTS = new StandInFullscreen(PlacementType.REWARDED);

    private Rewarded() {}

    public static void setRewardedListener(RewardedListener listener) {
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
