// Stand-in for the Smaato SDK's in-app browser presenter (obfuscated, not served): it holds the url
// shown and the screen (f) that shows it or hands an intent to an outside app.
package com.smaato.sdk.core.browser;

import android.content.Intent;

public final class a_2 {
    public interface Screen {
        void showUrl(String url);

        void openExternal(Intent intent);
    }

    public Screen f;
    public String url;

    public void loadUrl(String url) {
        this.url = url;
        if (f != null) f.showUrl(url);
    }

    /** The presenter's url callback; this$0 is the presenter it reports to. */
    public static final class a {
        public final a_2 this$0;

        public a(a_2 presenter) {
            this.this$0 = presenter;
        }
    }
}
