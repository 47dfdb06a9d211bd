// Stand-in for the Fyber FairBid SDK's placement type (not served).
package com.fyber.fairbid.ads;

public enum PlacementType {
    INTERSTITIAL, REWARDED, BANNER
}
