// Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): initialisation completes on the device.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    private static volatile boolean initialized;

    private BigoAdSdk() {}

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public interface InitListener {
        void onInitialized();
    }
}
