// Stand-in for the Smaato SDK's GDPR country check (not served). No Smaato ad runs here, so no country is checked.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    public void checkConsentCountry() {
    }
}
