// Stand-in for the Fyber FairBid SDK's impression data (not served): every impression pays a fixed zero.
package com.fyber.fairbid.ads;

public final class ImpressionData {
    private final PlacementType placementType;

    ImpressionData(PlacementType placementType) {
        this.placementType = placementType;
    }

    public double getNetPayout() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getDemandSource() {
        return "FairBid";
    }

    public PlacementType getPlacementType() {
        return placementType;
    }
}
