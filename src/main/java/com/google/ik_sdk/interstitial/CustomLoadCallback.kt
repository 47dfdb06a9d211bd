/*
 * Bridges one adapter's load outcome into a suspended coroutine. Each outcome is logged, may bump
 * the shared loaded counter, and resumes the continuation so the caller's waiting async child can
 * finish. A failure with the READY_CURRENT_AD code still counts as loaded. The isActive check
 * stops a repeated callback, or a wait that was cancelled, from resuming a second time.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

internal class CustomLoadCallback(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val dto: IKAdapterDto
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        AdManager.InterstitialAdLauncher.logLabel(
            "loadAdLabel",
            LogCustomProcessFail(
                dto,
                error
            )
        )
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            loadedCount.incrementAndGet()
        }
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onAdLoaded() {
        AdManager.InterstitialAdLauncher.logLabel("loadAdLabel") { "inter_custom, process ${dto.adNetwork} onAdLoaded" }
        loadedCount.incrementAndGet()
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
