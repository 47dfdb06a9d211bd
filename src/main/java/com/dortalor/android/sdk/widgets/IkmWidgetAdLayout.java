package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The app's layout of a native ad: the app inflates it and names the views that show each asset;
 * the network's binder fills them. With {@link #enableClickOutside()} a tap anywhere on the layout
 * acts as a tap on the call to action.
 */
public class IkmWidgetAdLayout extends FrameLayout {
    private View titleView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private IkmWidgetMediaView mediaView;
    private IkmWidgetMediaView mediaMixView;
    private IkmWidgetMediaView mediaMixViewVideo;
    private View starRatingView;
    private View priceView;
    private View storeView;
    private View advertiserView;
    private int adAspectRatio;
    private int roundIconValue;
    private boolean mute = true;
    private boolean mixIconAndMediaView;
    private boolean clickOutside;

    public IkmWidgetAdLayout(Context context) {
        super(context);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getTitleView() { return titleView; }
    public void setTitleView(View view) { titleView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public IkmWidgetMediaView getMediaView() { return mediaView; }
    public void setMediaView(IkmWidgetMediaView view) { mediaView = view; }
    public IkmWidgetMediaView getMediaMixView() { return mediaMixView; }
    public void setMediaMixView(IkmWidgetMediaView view) { mediaMixView = view; }
    public IkmWidgetMediaView getMediaMixViewVideo() { return mediaMixViewVideo; }
    public void setMediaMixViewVideo(IkmWidgetMediaView view) { mediaMixViewVideo = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View view) { priceView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { storeView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View view) { advertiserView = view; }

    /** The media's shape: 2 normal, 3 portrait, 4 square. */
    public int getAdAspectRatio() { return adAspectRatio; }
    public void setAdAspectRatio(int value) { adAspectRatio = value; }

    /** The icon's corner radius in pixels, 0 for a plain icon. */
    public int getRoundIcon() { return roundIconValue; }
    public int getRoundIconValue() { return roundIconValue; }
    public void setRoundIconValue(int value) { roundIconValue = value; }

    /** Whether a video ad plays muted. */
    public boolean isMute() { return mute; }
    public boolean getMute() { return mute; }
    public void setMute(boolean value) { mute = value; }

    /** Whether the media takes the icon's place when the ad has no icon. */
    public boolean isMixIconAndMediaView() { return mixIconAndMediaView; }
    public void setMixIconAndMediaView(boolean value) { mixIconAndMediaView = value; }

    /** A tap anywhere on the layout performs the call to action. */
    public void enableClickOutside() {
        clickOutside = true;
        setOnClickListener(v -> {
            if (callToActionView != null) callToActionView.performClick();
        });
    }

    public boolean isClickOutside() { return clickOutside; }

    /** A click on the ad's layout (outside its call-to-action) acts as a click on the call-to-action. */
    public static void a(IkmWidgetAdLayout layout, View view) {
        if (layout.callToActionView != null && layout.callToActionView != view) layout.callToActionView.performClick();
    }
}
