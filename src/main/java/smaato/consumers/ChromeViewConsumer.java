/*
 * Applies one int value, fixed at construction, to the view or callback it receives. Kind 0 passes
 * the value with a ProgressBar to SmaatoSdkBrowserActivity.a. Kind 1 passes it with a TextView to
 * SmaatoSdkBrowserActivity.e. Any other kind passes it with a WebChromeClientCallback to
 * BaseWebChromeClient.a.
 */
package smaato.consumers;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class ChromeViewConsumer implements Consumer {
    public final int kind;
    public final int value;

    /**
     * The value comes first and kind second.
     */
    public ChromeViewConsumer(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        int value = this.value;
        // The argument's runtime type must match the chosen kind; for example, kind 0 with a
        // TextView throws ClassCastException.
        switch (kind) {
            case 0:
                SmaatoSdkBrowserActivity.a(value, (ProgressBar) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.e(value, (TextView) obj);
                return;
            default:
                BaseWebChromeClient.a(value, (BaseWebChromeClient.WebChromeClientCallback) obj);
                return;
        }
    }
}
