/*
 * Forwards a browser error to the callback it receives; the error is made of a code, a message and
 * a description captured at construction. The kind field picks the target. With kind 0 the
 * argument must be a BrowserModel.Callback and receives onGeneralError directly. With any other
 * kind, the error and the argument, cast to WebViewClientCallback, go to BaseWebViewClient.b.
 */
package smaato.consumers;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class BrowserErrorConsumer implements Consumer {
    public final int kind;
    public final int errorCode;
    public final String message;
    public final String description;

    /**
     * The constructor takes errorCode before kind, the reverse of the field order.
     */
    public BrowserErrorConsumer(int errorCode, int kind, String message, String description) {
        this.kind = kind;
        this.errorCode = errorCode;
        this.message = message;
        this.description = description;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        String message = this.message;
        int errorCode = this.errorCode;
        String description = this.description;
        // Only 0 is special; every other value, including negatives, takes the default path. If
        // the argument's type does not match the chosen path, the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((BrowserModel.Callback) obj).onGeneralError(errorCode, message, description);
                return;
            default:
                BaseWebViewClient.b(errorCode, message, description, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
        }
    }
}
