package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

/**
 * Load result keyed by ad unit ID; success hands over the loaded ad, failure an IKAdError.
 */
public interface AdLoadCallback2 extends AdLoadCallback {
    /**
     * Called when the ad load is successful.
     *
     * @param adUnitId the ad ID that was loaded successfully
     * @param ad the loaded ad object
     */
    void onLoaded(String adUnitId, IKSdkBaseLoadedAd ad);

    /**
     * Called when the ad load fails.
     *
     * @param adUnitId the ad ID that failed to load
     * @param ikAdError the error object describing the failure
     */
    void onLoadFailed(String adUnitId, IKAdError ikAdError);
}
