// Stand-in for the InMobi SDK's entry class (not served): c hands an init result to the listener,
// null when there is no error text.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {}

    public static void c(SdkInitializationListener listener, String error) {
        if (listener != null) listener.onInitializationComplete(error == null ? null : new Error(error));
    }
}
