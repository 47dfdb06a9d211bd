// Stand-in for the Smaato SDK's ad view delegate (not served). No Smaato ad is shown here, so a click on it opens nothing.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class SmaatoSdkViewDelegate {
    public static void b(SmaatoSdkViewDelegate target, View view) {
    }
}
