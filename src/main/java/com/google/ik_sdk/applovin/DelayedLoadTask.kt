/*
 * Defers a MaxAdapter load: after 2 s it calls superLoadAd, waiting 1 s more first if
 * AppLovinHelper is not yet initialized, so loading starts about 2 or 3 s after run begins.
 */
package com.google.ik_sdk.applovin

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedLoadTask(
    private val loader: MaxAdapter,
    private val scope: CoroutineScope,
    private val adapterDto: IKAdapterDto,
    private val listener: AdLoadListener
) {
    suspend fun run() {
        delay(2000L)
        if (AppLovinHelper.initialized) {
            loader.superLoadAd(scope, adapterDto, listener)
        } else {
            // Give initialization a little more time before loading anyway
            delay(1000L)
            loader.superLoadAd(scope, adapterDto, listener)
        }
    }
}
