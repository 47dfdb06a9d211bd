// Stand-in for Unity Ads' SCAR signal collector (package renamed to "scarbinding", not served).
package scarbinding;

import scarloader.AdLoaderWrapper;

public final class AdLoaderBinding {
    public final AdLoaderWrapper adLoader;

    public AdLoaderBinding(AdLoaderWrapper adLoader) {
        this.adLoader = adLoader;
    }
}
