/*
 * Turns one load outcome into a call on the AdLoadListener in callbackRef, then clears the ref so
 * later outcomes reach no one; a READY_CURRENT_AD error is reported as onAdLoaded.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.core.ScopedBlockRunner
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SingleAdLoadListener(
    private val cache: AdLoader2,
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
    private val scope: CoroutineScope,
) : AdLoadCallback {

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        cache.trace("loadSingleAd onAdFailedToLoad $error")
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            callbackRef.element?.onAdLoaded()
        } else {
            callbackRef.element?.onAdLoadFail(error)
        }
        callbackRef.element = null
    }

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        cache.log("loadSingleAd onAdLoaded")
        // A non-null ad starts AdRetryLambda in a new coroutine whose parent is the fresh
        // SupervisorJob rather than scope's job, so cancelling scope does not stop it; the
        // listener is told without waiting, even when ad is null.
        if (ad != null) scope.launch(SupervisorJob(), block = ScopedBlockRunner { AdRetryLambda(cache, ad)() })
        callbackRef.element?.onAdLoaded()
        callbackRef.element = null
    }
}
