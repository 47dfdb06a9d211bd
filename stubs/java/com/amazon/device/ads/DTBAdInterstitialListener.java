// Stand-in for Amazon Publisher Services' DTBAdInterstitialListener (not served).
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdInterstitialListener extends DTBAdListener {
    default void onVideoCompleted(View view) {}
}
