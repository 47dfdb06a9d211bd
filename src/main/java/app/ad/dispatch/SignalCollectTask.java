/*
 * Runnable that hands the stored signal callback and payload to AdLoader's static a when mode is
 * 0, and to static b for any other mode.
 */
package app.ad.dispatch;

import com.five_corp.ad.AdLoader;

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
        switch (mode) {
            case 0:
                AdLoader.a(callback, payload);
                return;
            default:
                AdLoader.b(callback, payload);
                return;
        }
    }
}
