/*
 * Adds success and error load callbacks to app.ads.AdLoadListener.
 */
package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdLoadListener extends app.ads.AdLoadListener {
     void onAdLoaded();
     void onAdLoadFail(IKAdError ikAdError);
}
