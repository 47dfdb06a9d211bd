/*
 * Connects an ad loader's listener to the suspended load in loadFirstAds. Each outcome is logged,
 * then counted in the shared loadedCount or failedCount, and then the waiting continuation
 * resumes.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

class LoadFirstCallback(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val adapterDto: IKAdapterDto,
    private val failedCount: AtomicInteger
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        InterstitialManager.log("loadFirstAds", LoadFirstFailLog(adapterDto, error))
        failedCount.incrementAndGet()
        // The isActive check skips the resume after cancellation or an earlier resume, because a
        // second resume would throw. The counter has already been incremented either way.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdLoaded() {
        InterstitialManager.log("loadFirstAds", LoadFirstLoadedLog(adapterDto))
        loadedCount.incrementAndGet()
        if (continuation.isActive) continuation.resume(Unit)
    }
}
