// Stand-in for Amazon Publisher Services' MRAID controller base (not served): the ad view it drives and
// the listener told when the creative changes its close button.
package com.amazon.device.ads;

import com.amazon.aps.ads.i_2;

public abstract class DTBAdMRAIDController {
    protected final i_2 adView;
    private DTBMRAIDCloseButtonListener customButtonListener;

    protected DTBAdMRAIDController(i_2 adView) {
        this.adView = adView;
    }

    public void setCustomButtonListener(DTBMRAIDCloseButtonListener listener) {
        customButtonListener = listener;
    }
}
