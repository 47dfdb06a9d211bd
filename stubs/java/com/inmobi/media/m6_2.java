// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

import android.content.Context;

public class m6_2 {
    public static void a(m6_2 target, Context context) {
    }
}
