package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * The place of a native ad's media in the app's layout. The network binder asks it for the
 * network's own media view ({@link #setupMediaView}), which it holds as its only child.
 */
public class IkmWidgetMediaView extends FrameLayout {
    private boolean mediaAdjustViewBounds;
    private ImageView.ScaleType mediaScaleType;

    public IkmWidgetMediaView(Context context) {
        super(context);
    }

    public IkmWidgetMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWidgetMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getMediaAdjustViewBounds() { return mediaAdjustViewBounds; }
    public boolean isMediaAdjustViewBounds() { return mediaAdjustViewBounds; }
    public void setMediaAdjustViewBounds(boolean value) { mediaAdjustViewBounds = value; }

    public ImageView.ScaleType getMediaScaleType() { return mediaScaleType; }
    public void setMediaScaleType(ImageView.ScaleType type) { mediaScaleType = type; }
    public void setImageScaleType(ImageView.ScaleType type) { mediaScaleType = type; }

    /**
     * Replaces the child with the media view of {@code adNetwork}: Google's MediaView for AdMob and
     * Ad Manager, a plain container for the others (their native view draws the media into it).
     */
    public View setupMediaView(AdNetwork adNetwork) {
        removeAllViews();
        View media;
        if (adNetwork == AdNetwork.AD_MOB || adNetwork == AdNetwork.AD_MANAGER) {
            MediaView mediaView = new MediaView(getContext());
            if (mediaScaleType != null) mediaView.setImageScaleType(mediaScaleType);
            media = mediaView;
        } else {
            media = new FrameLayout(getContext());
        }
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return media;
    }
}
