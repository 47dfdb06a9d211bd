// Stand-in for the Smaato SDK's in-app browser activity (not served): the view updates that its
// posted steps make (page progress, title, url, navigation buttons).
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SmaatoSdkBrowserActivity extends Activity {
    public static void a(int progress, ProgressBar progressBar) {
        progressBar.setProgress(progress);
    }

    public static void e(int textRes, TextView textView) {
        textView.setText(textRes);
    }

    public static void f(View button, boolean enabled) {
        button.setEnabled(enabled);
    }

    public static void d(View button, boolean enabled) {
        button.setEnabled(enabled);
    }

    public static void c(String url, a_2 presenter) {
        presenter.loadUrl(url);
    }

    public static void j(String url, TextView textView) {
        textView.setText(url);
    }
}
