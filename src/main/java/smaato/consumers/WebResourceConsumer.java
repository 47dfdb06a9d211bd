/*
 * Forwards a WebResourceRequest and WebResourceResponse pair, captured at construction, to the
 * callback it receives. With kind 0 the argument must be a BrowserModel.Callback and receives
 * onHttpError directly. With any other kind, the pair and the argument, cast to
 * WebViewClientCallback, go to BaseWebViewClient.c.
 */
package smaato.consumers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class WebResourceConsumer implements Consumer {
    public final int kind;
    public final WebResourceRequest request;
    public final WebResourceResponse response;

    /**
     * Kind comes last here, after the request and the response.
     */
    public WebResourceConsumer(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int kind) {
        this.kind = kind;
        this.request = webResourceRequest;
        this.response = webResourceResponse;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        WebResourceResponse webResourceResponse = this.response;
        WebResourceRequest webResourceRequest = this.request;
        // Only 0 is special; every other value, including negatives, takes the default path, and a
        // mismatched argument type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                ((BrowserModel.Callback) obj).onHttpError(webResourceRequest, webResourceResponse);
                return;
            default:
                BaseWebViewClient.c(webResourceRequest, webResourceResponse, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
        }
    }
}
