// Stand-in for AppLovin's AppLovinSdk (com.applovin.sdk, not served): initialisation completes on
// the main thread; the MAX ad stand-ins need nothing more.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(null);
        });
    }

    public boolean isInitialized() {
        return initialized;
    }
}
