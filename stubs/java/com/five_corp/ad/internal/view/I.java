// Stand-in for a Five (LINE Ads) SDK ad view (obfuscated, not served). No Five ad is shown here, so a
// click on one of its views opens nothing.
package com.five_corp.ad.internal.view;

import android.view.View;

public class I {
    public void a(View view) {
    }
}
