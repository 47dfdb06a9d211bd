package com.google.ik_sdk.ads4

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Shares one continuation across adapters. The first outcome resumes it, and later outcomes only
 * update the counters.
 */
internal class FirstAdLoadListener(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val adapter: IKAdapterDto,
    private val failedCount: AtomicInteger
) : AdLoadListener {
    override fun onAdLoaded() {
        ChineseDeviceHandler.log("loadFirstAds", LogAdLoaded(adapter))
        loadedCount.incrementAndGet()
        // Resuming twice throws, and a cancelled continuation is no longer active, so the check
        // guards both.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onAdLoadFail(error: IKAdError) {
        ChineseDeviceHandler.log("loadFirstAds", ProcessAdapterFailLog(adapter, error))
        failedCount.incrementAndGet()
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
