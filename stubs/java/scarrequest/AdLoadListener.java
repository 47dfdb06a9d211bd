// Stand-in for Unity Ads' SCAR load listener (package renamed to "scarrequest", not served).
package scarrequest;

public interface AdLoadListener {
    void onAdLoaded();
}
