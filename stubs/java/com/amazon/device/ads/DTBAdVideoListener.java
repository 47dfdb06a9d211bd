// Stand-in for Amazon Publisher Services' DTBAdVideoListener (not served).
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdVideoListener {
    void onVideoCompleted(View view);
}
