// Stand-in for the Smaato SDK's native ad renderer (not served). No Smaato ad is shown here, so a click on it opens nothing.
package com.smaato.sdk.nativead.view;

import android.view.View;

public class NativeAdRendererImpl {
    public static void a(NativeAdRendererImpl target, View view) {
    }
}
