// Stand-in for the Smaato SDK's interstitial activity (not served): its close button finishes it.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.view.View;

public class InterstitialAdActivity extends Activity {
    public static void a(InterstitialAdActivity activity, View closeButton) {
        activity.finish();
    }
}
