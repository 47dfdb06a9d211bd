// Stand-in for Unity Ads' SCAR ad configuration (package renamed to "scarconfig", not served): the
// bidding signal string that requests carry.
package scarconfig;

public final class AdConfig2 {
    public final String adString;

    public AdConfig2(String adString) {
        this.adString = adString;
    }
}
