// Stand-in for Google Mobile Ads' AdManagerAdRequest (not served).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/**
 * Lacks Google Mobile Ads' custom targeting builder methods.
 */
public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
