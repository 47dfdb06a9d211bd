// Stand-in for the Smaato SDK's LGPD country check (not served). No Smaato ad runs here, so no country is checked.
package com.smaato.sdk.core.locationaware;

public class LocationAwareLgpdImpl {
    public void checkConsentCountry() {
    }
}
