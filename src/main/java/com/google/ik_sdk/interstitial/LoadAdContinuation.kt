/*
 * Holds the locals of a suspended loadAd call between suspensions. On resume, invokeSuspend stores
 * the delivered value, marks the resume in stateBits, and re-enters loadAd with null arguments and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.interstitial

import android.app.Activity
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadAdContinuation(
    val `$owner`: InterstitialManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var manager: InterstitialManager? = null
    var activity: Activity? = null
    var screen: String? = null
    var error: IKAdError? = null
    var listener: AdShowListener? = null
    var result: Any? = null // Lưu kết quả của suspend call
    var stateBits: Int = 0 // Nhãn trạng thái; bit cao đánh dấu lần resume

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing Int.MIN_VALUE sets only the top bit and keeps the lower label bits. For example,
        // 2 becomes 0x80000002.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return `$owner`.loadAd(null, null, null, null, this)
    }
}
