// Stand-in for the Smaato SDK's WebChromeClient base (not served): page progress reaches its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
    public interface WebChromeClientCallback {
        void onProgressChanged(int progress);
    }

    public static void a(int progress, WebChromeClientCallback callback) {
        callback.onProgressChanged(progress);
    }
}
