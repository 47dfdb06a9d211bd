// Stand-in for the Smaato SDK's connectivity watcher (not served): only its callback type.
package com.smaato.sdk.core.network;

public final class ConnectionStatusWatcher {
    private ConnectionStatusWatcher() {}

    public interface Callback {
        void onConnectionStateChanged();
    }
}
