// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.Map;

public class v3_2 {
    public static void b(WindowInsets insets, Context context) {
    }

    public static void a(Integer value, Context context) {
    }

    public static void a(Map<?, ?> values, Context context) {
    }
}
