// Stand-in for the Playgap SDK's network observer (not served).
package io.playgap.sdk;

public interface NetworkObserver {
    void onNetworkChange(boolean connected);
}
