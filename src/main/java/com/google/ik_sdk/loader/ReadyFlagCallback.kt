/*
 * A load listener that writes the outcome of a load into a shared AtomicBoolean, such as the one
 * AwaitAdLambda passes in.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.atomic.AtomicBoolean

internal class ReadyFlagCallback(
    private val readyFlag: AtomicBoolean
) : AdLoadListener {

    override fun onAdLoaded() {
        readyFlag.set(true)
    }

    // An ad that is already ready counts as a successful load.
    override fun onAdLoadFail(error: IKAdError) {
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            readyFlag.set(true)
        } else {
            // Any other failure clears the flag, even if an earlier callback had set it to true.
            readyFlag.set(false)
        }
    }
}
