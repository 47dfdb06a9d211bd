/*
 * When run, fails the load with error code DISABLE_SHOW on the listener; a null listener makes it
 * a no-op.
 */
package com.google.ik_sdk.reward

import app.ads.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class LoadFailDisabledShowCoroutine(private val listener: AdLoadListener?) {
    suspend fun run() {
        listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
    }
}
