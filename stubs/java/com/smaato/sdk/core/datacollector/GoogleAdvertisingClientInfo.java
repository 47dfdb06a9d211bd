// Stand-in for the Smaato SDK's advertising-id reader (not served). There are no Google Play services here, so no id is fetched.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    public void fetchGAIDandTrackingEnabled() {
    }
}
