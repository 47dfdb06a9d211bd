/*
 * Runnable that passes the stored image callback to one of four static FiveAdNative methods,
 * chosen by mode.
 */
package app.ad.dispatch;

import com.five_corp.ad.FiveAdNative;

public final class ImageLoadTask implements Runnable {
    public final int mode;
    public final FiveAdNative.LoadImageCallback callback;

    public ImageLoadTask(FiveAdNative.LoadImageCallback loadImageCallback, int mode) {
        this.mode = mode;
        this.callback = loadImageCallback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FiveAdNative.c(callback);
                return;
            case 1:
                FiveAdNative.d(callback);
                return;
            case 2:
                FiveAdNative.a(callback);
                return;
            // Any mode outside 0 to 2 falls through to b, so a new mode needs its own case above
            // this one.
            default:
                FiveAdNative.b(callback);
                return;
        }
    }
}
