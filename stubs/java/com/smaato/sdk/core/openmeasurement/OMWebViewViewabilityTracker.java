// Stand-in for a Smaato SDK internal (not served). No Smaato ad runs here, so its outlined task does nothing.
package com.smaato.sdk.core.openmeasurement;

public class OMWebViewViewabilityTracker {
    public static void a(OMWebViewViewabilityTracker tracker) {
    }
}
