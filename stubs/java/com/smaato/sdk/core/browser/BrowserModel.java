// Stand-in for the Smaato SDK's in-app browser model (not served): only its callback type.
package com.smaato.sdk.core.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public final class BrowserModel {
    private BrowserModel() {}

    public interface Callback {
        void onGeneralError(int errorCode, String message, String description);

        void onHttpError(WebResourceRequest request, WebResourceResponse response);
    }
}
