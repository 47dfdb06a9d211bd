// Stand-in for AppLovin MAX's MaxNativeAdView (not served): holds the binder's layout and fills its
// title, body, icon and call to action from a rendered ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        View main = binder.mainView;
        if (main != null) {
            if (main.getParent() instanceof ViewGroup) ((ViewGroup) main.getParent()).removeView(main);
            addView(main);
        }
    }

    void render(MaxNativeAd ad) {
        if (binder.mainView == null || ad == null) return;
        setText(binder.titleTextViewId, ad.getTitle());
        setText(binder.bodyTextViewId, ad.getBody());
        setText(binder.callToActionButtonId, ad.getCallToAction());
        View icon = find(binder.iconImageViewId);
        if (icon instanceof ImageView && ad.getIcon() != null) ((ImageView) icon).setImageDrawable(ad.getIcon().getDrawable());
    }

    private View find(int id) {
        return id == 0 ? null : binder.mainView.findViewById(id);
    }

    private void setText(int id, String text) {
        View view = find(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    /** A click on a view bound to the native ad: no landing page is opened here. */
    public static void b(MaxNativeAd nativeAd, View view) {
    }
}
