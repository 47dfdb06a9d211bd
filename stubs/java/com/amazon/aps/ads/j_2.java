// Stand-in for Amazon Publisher Services' log helper (renamed j_2, not served): writes to logcat.
package com.amazon.aps.ads;

import android.util.Log;

public final class j_2 {
    private j_2() {}

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
