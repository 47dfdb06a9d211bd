// Stand-in for the Smaato SDK's WebViewClient base (not served): its callback type and the steps
// that report page events to it.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public interface WebViewClientCallback {
        void onPageStartedLoading(String url);

        void onPageFinishedLoading(String url);

        void onGeneralError(int errorCode, String description, String url);

        void onHttpError(WebResourceRequest request, WebResourceResponse response);
    }

    public static void a(String url, WebViewClientCallback callback) {
        callback.onPageStartedLoading(url);
    }

    public static void d(String url, WebViewClientCallback callback) {
        callback.onPageFinishedLoading(url);
    }

    public static void b(int errorCode, String description, String url, WebViewClientCallback callback) {
        callback.onGeneralError(errorCode, description, url);
    }

    public static void c(WebResourceRequest request, WebResourceResponse response, WebViewClientCallback callback) {
        callback.onHttpError(request, response);
    }
}
