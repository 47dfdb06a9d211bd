// Stand-in for Amazon Publisher Services' DTBAdBannerListener (not served).
package com.amazon.device.ads;

public interface DTBAdBannerListener extends DTBAdListener {}
