/*
 * Waits before asking AdLoadWorker to load an ad: two seconds, plus one more if AppLovinHelper is
 * not yet initialized, then loads regardless of the flag.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSdkInit(
    private val owner: AdLoadWorker,
    private val scope: CoroutineScope,
    private val adapterDto: IKAdapterDto,
    private val config: AdLoadListener
) {
    /**
     * Suspends the caller for 2000 ms, or 3000 ms when the flag is false; cancelling the calling
     * coroutine during a delay skips the load.
     */
    suspend fun start() {
        delay(2000)
        if (AppLovinHelper.initialized) owner.loadAd(scope, adapterDto, config)
        else {
            // Give the SDK one more second before loading anyway
            delay(1000)
            owner.loadAd(scope, adapterDto, config)
        }
    }
}
