// Stand-in for the Playgap SDK's banner view (not served): show reports one impression.
package io.playgap.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public final class PlaygapAdView extends FrameLayout {
    private final AdViewListener listener;
    private boolean shown;

    PlaygapAdView(Context context, AdViewListener listener) {
        super(context);
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) return;
        shown = true;
        if (listener != null) PlaygapAds.post(() -> listener.onShowImpression("impression-" + System.identityHashCode(this)));
    }

    public void enableAutomaticNotchSupport(Activity activity) {}
}
