// Stand-in for Google Mobile Ads' MediaContent (not served): an image, no video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.VideoController;

/**
 * Reports a fixed 16:9 aspect ratio whatever the image, and never video.
 */
public class MediaContent {
    private final Drawable mainImage;
    private final VideoController videoController = new VideoController();

    MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public float getAspectRatio() {
        return 16f / 9f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
