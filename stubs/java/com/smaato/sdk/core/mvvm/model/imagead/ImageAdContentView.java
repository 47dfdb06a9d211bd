// Stand-in for the Smaato SDK's image ad view (not served): a click on the image goes to its click listener.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.view.View;

public class ImageAdContentView {
    public static void b(ImageAdContentView adView, View.OnClickListener listener, View view) {
        if (listener != null) listener.onClick(view);
    }
}
