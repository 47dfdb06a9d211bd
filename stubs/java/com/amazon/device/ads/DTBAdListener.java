// Stand-in for Amazon Publisher Services' DTBAdListener (not served).
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdListener {
    default void onAdLoaded(View view) {}

    default void onAdFailed(View view) {}

    default void onAdClicked(View view) {}

    default void onAdLeftApplication(View view) {}

    default void onAdOpen(View view) {}

    default void onAdClosed(View view) {}

    default void onImpressionFired(View view) {}
}
