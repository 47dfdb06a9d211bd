// Stand-in for the InMobi SDK's init callback (not served): it hears the init's error, or null.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
