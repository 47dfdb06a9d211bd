// Stand-in for the Smaato SDK's rich-media ad view (not served): only its callback type.
package com.smaato.sdk.richmedia.widget;

public final class RichMediaAdContentView {
    private RichMediaAdContentView() {}

    public interface Callback {
        void onAdViolation(String violationType, String url);
    }
}
