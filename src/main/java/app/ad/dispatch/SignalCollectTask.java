package app.ad.dispatch;

import com.five_corp.ad.AdLoader;

/**
 * Runs one of two static AdLoader calls on the callback and payload.
 */
public final class SignalCollectTask implements Runnable {
    public final int mode;
    public final AdLoader.CollectSignalCallback callback;
    public final com.five_corp.ad.internal.util.f_2 payload;

    public SignalCollectTask(AdLoader.CollectSignalCallback collectSignalCallback, com.five_corp.ad.internal.util.f_2 payload, int mode) {
        this.mode = mode;
        callback = collectSignalCallback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.five_corp.ad.internal.util.f_2 payload = this.payload;
        AdLoader.CollectSignalCallback collectSignalCallback = callback;
        // Mode 0 calls AdLoader.a; every other value calls AdLoader.b.
        switch (mode) {
            case 0:
                AdLoader.a(collectSignalCallback, payload);
                return;
            default:
                AdLoader.b(collectSignalCallback, payload);
                return;
        }
    }
}
