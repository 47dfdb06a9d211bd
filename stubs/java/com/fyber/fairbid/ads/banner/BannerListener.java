// Stand-in for the Fyber FairBid SDK's banner listener (not served): the load result of a BannerView.
package com.fyber.fairbid.ads.banner;

public interface BannerListener {
    void onLoad(String placementId);

    void onError(String placementId, String message);
}
