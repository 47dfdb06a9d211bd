// Stand-in for the Smaato SDK's loading overlay (not served): a click on it is only consumed.
package com.smaato.sdk.core.ui;

import android.view.View;

public class ProgressView {
    public static void a(View view) {
    }
}
