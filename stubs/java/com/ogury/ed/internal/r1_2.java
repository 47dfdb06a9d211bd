// Stand-in for an Ogury SDK ad view (obfuscated) (not served). No Ogury ad is shown here, so a click on it opens nothing.
package com.ogury.ed.internal;

import android.view.View;

public class r1_2 {
    public static void a(r1_2 target, View view) {
    }

    public static void a(r1_2 target) {
    }
}
