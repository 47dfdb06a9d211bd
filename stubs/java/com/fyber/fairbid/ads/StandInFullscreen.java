// Stand-in for the Fyber FairBid SDK (not served): the fill state of full-screen placements. A request
// for a non-empty placement id fills; show calls the listener's show (with the impression), completion
// for rewarded placements, then hide.
package com.fyber.fairbid.ads;

import android.os.Handler;
import android.os.Looper;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import java.util.HashSet;
import java.util.Set;

final class StandInFullscreen {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PlacementType type;
    private final Set<String> available = new HashSet<>();
    InterstitialListener listener;

    StandInFullscreen(PlacementType type) {
        this.type = type;
    }

    synchronized void request(String placementId) {
        InterstitialListener l = listener;
        boolean fills = placementId != null && !placementId.trim().isEmpty();
        if (fills) available.add(placementId);
        MAIN.post(() -> {
            if (l == null) return;
            l.onRequestStart(placementId, "request-" + placementId);
            if (fills) l.onAvailable(placementId);
            else l.onUnavailable(placementId);
        });
    }

    synchronized boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    synchronized void show(String placementId) {
        InterstitialListener l = listener;
        boolean ready = available.remove(placementId);
        ImpressionData impression = new ImpressionData(type);
        MAIN.post(() -> {
            if (l == null) return;
            if (!ready) {
                l.onShowFailure(placementId, impression);
                return;
            }
            l.onShow(placementId, impression);
            if (type == PlacementType.REWARDED) ((RewardedListener) l).onCompletion(placementId, true);
            l.onHide(placementId);
        });
    }
}
