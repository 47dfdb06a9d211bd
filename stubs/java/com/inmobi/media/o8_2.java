// Stand-in for an InMobi SDK ad view (obfuscated, not served). No InMobi ad is shown here, so a click
// on one of its views opens nothing.
package com.inmobi.media;

import android.view.View;

public class o8_2 {
    public static void a(o8_2 adView, View view) {
    }
}
