// Stand-in for the Smaato SDK's interstitial activity (not served): its close button finishes it. The
// nested a and b are its callbacks, which name the activity as this$0.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.view.View;

public class InterstitialAdActivity extends Activity {
    public View closeButton;

    public static void a(InterstitialAdActivity activity, View closeButton) {
        activity.finish();
    }

    public void onCloseClicked() {
        finish();
    }

    public static final class a {
        public final InterstitialAdActivity this$0;

        public a(InterstitialAdActivity activity) {
            this.this$0 = activity;
        }
    }

    public static final class b {
        public final InterstitialAdActivity this$0;

        public b(InterstitialAdActivity activity) {
            this.this$0 = activity;
        }
    }
}
