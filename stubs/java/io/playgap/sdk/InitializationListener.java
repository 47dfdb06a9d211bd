// Stand-in for the Playgap SDK's initialisation listener (not served).
package io.playgap.sdk;

public interface InitializationListener {
    void onInitialized();

    void onInitializationError(InitError error);
}
