// Stand-in for Amazon Publisher Services' DTBAdRequest (not served): a bid request answered on the
// device. Slots with a non-empty id get a bid; a request without one gets the no-fill error.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public DTBAdRequest(Context context, DTBAdNetworkInfo networkInfo) {}

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void loadAd(DTBAdCallback callback) {
        List<DTBAdSize> filled = new ArrayList<>();
        for (DTBAdSize size : sizes) {
            if (size.getSlotUUID() != null && !size.getSlotUUID().trim().isEmpty()) filled.add(size);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled.isEmpty()) callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill"));
            else callback.onSuccess(new DTBAdResponse(filled));
        });
    }
}
