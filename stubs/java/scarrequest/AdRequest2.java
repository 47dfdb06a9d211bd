// Stand-in for Unity Ads' SCAR ad metadata (package renamed to "scarrequest", not served): the Unity
// placement and the Google ad unit it loads.
package scarrequest;

public final class AdRequest2 {
    private final String placementId;
    private final String adUnitId;

    public AdRequest2(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
