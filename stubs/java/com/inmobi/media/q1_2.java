// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

import android.widget.RelativeLayout;

public class q1_2 {
    public static void a(q1_2 target) {
    }

    public static void a(q1_2 target, RelativeLayout layout) {
    }
}
