// Stand-in for Unity Ads' SCAR utilities (renamed k_2, not served).
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class k_2 {
    private k_2() {}

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}
