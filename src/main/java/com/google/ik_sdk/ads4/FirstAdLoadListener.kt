/*
 * Turns one ad load callback into a counter update and a coroutine resume for the first-ads load.
 * A success increments isDone and a failure increments adFail. Either callback then resumes the
 * waiting continuation. Checking isActive stops a later callback, or one that arrives after
 * cancellation, from resuming it a second time, which would throw.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class FirstAdLoadListener(
    private val isDone: AtomicInteger,
    private val cont: CancellableContinuation<Unit>,
    private val dto: IKAdapterDto,
    private val adFail: AtomicInteger
) : AdLoadListener {
    override fun onAdLoaded() {
        ChineseDeviceHandler.log("loadFirstAds", LogAdLoaded(dto))
        isDone.incrementAndGet()
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }

    override fun onAdLoadFail(error: IKAdError) {
        ChineseDeviceHandler.log("loadFirstAds", ProcessAdapterFailLog(dto, error))
        adFail.incrementAndGet()
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }
}
