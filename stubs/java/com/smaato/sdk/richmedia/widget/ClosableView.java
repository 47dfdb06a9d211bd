// Stand-in for the Smaato SDK's closable rich-media frame (not served): its close button hides it.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClosableView extends FrameLayout {
    public ClosableView(Context context) {
        super(context);
    }

    public static void a(ClosableView closableView, View closeButton) {
        closableView.setVisibility(View.GONE);
    }
}
