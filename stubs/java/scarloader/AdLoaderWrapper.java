// Stand-in for Unity Ads' SCAR request builder (package renamed to "scarloader", not served): builds the
// Google Mobile Ads request for a configuration.
package scarloader;

import com.google.android.gms.ads.AdRequest;
import scarconfig.AdConfig2;

public final class AdLoaderWrapper {
    public final AdConfig2 config;

    public AdLoaderWrapper(AdConfig2 config) {
        this.config = config;
    }

    public AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
}
