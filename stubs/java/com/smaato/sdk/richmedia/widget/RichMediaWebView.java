// Stand-in for the Smaato SDK's rich-media web view (not served): only its callback type.
package com.smaato.sdk.richmedia.widget;

public final class RichMediaWebView {
    private RichMediaWebView() {}

    public interface Callback {
        void onUrlClicked(String url);

        void onAdViolation(String violationType, String url);
    }
}
