// Stand-in for the Five (LINE Ads) SDK's native ad (com.five_corp.ad, not served): no image is
// downloaded here, so each image-delivery step hands the callback no bitmap.
package com.five_corp.ad;

import android.graphics.Bitmap;

public final class FiveAdNative {
    private FiveAdNative() {}

    public interface LoadImageCallback {
        void onImageLoad(Bitmap bitmap);
    }

    public static void a(LoadImageCallback callback) {
        callback.onImageLoad(null);
    }

    public static void b(LoadImageCallback callback) {
        callback.onImageLoad(null);
    }

    public static void c(LoadImageCallback callback) {
        callback.onImageLoad(null);
    }

    public static void d(LoadImageCallback callback) {
        callback.onImageLoad(null);
    }
}
