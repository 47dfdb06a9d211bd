// Stand-in for the Smaato SDK's network state monitor (not served): a connectivity change reaches its callback.
package com.smaato.sdk.core.network;

public final class NetworkStateMonitor {
    private NetworkStateMonitor() {}

    public interface Callback {
        void onNetworkStateChanged(boolean connected);
    }

    public static void a(boolean connected, Callback callback) {
        callback.onNetworkStateChanged(connected);
    }
}
