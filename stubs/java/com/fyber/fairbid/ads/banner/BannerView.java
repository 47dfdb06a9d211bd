// Stand-in for the Fyber FairBid SDK's banner view (not served): an empty view for one placement.
package com.fyber.fairbid.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private final String placementId;

    public BannerView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void destroy() {
        removeAllViews();
    }
}
