/*
 * Keeps the suspended state of AdLoader2.awaitLoadedAd between suspensions: the manager, a loaded
 * ad, the mutex and the last result. On resumption it stores the result, sets the top bit of
 * stateBits and re-enters awaitLoadedAd with itself and a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class PreloadContinuation(
    private val owner: AdLoader2,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var manager: AdLoader2? = null
    var loadedAd: IKSdkBaseLoadedAd? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Marks the call as a resumption of this continuation
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.awaitLoadedAd(null, this)
    }
}
