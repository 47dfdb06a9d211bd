// Stand-in for the Fyber FairBid SDK's banner view (not served): an empty view for one placement, which
// loads (tells its listener, on the main thread) when the placement id is not empty.
package com.fyber.fairbid.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private final String placementId;
    private BannerListener listener;

    public BannerView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId != null && !placementId.trim().isEmpty()) listener.onLoad(placementId);
            else listener.onError(placementId, "No fill.");
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
