// Stand-in for Amazon Publisher Services' MRAID close button listener (not served).
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
