// Stand-in for Amazon Publisher Services' DTBAdResponse (not served): the bid for the requested slots.
package com.amazon.device.ads;

import java.util.List;

public final class DTBAdResponse {
    private final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) {
        this.sizes = sizes;
    }

    public List<DTBAdSize> getDTBAds() {
        return sizes;
    }

    public int getAdCount() {
        return sizes.size();
    }
}
