/*
 * Retries an interstitial load after a pause. The pause is two seconds, or three in total when
 * AppLovin is not yet initialized.
 */
package com.google.ik_sdk.applovin

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun delayedLoadCoroutine(
    owner: InterstitialAdLoader,
    scope: CoroutineScope,
    adapter: IKAdapterDto,
    listener: AdLoadListener
) {
    delay(2000L)
    // Waits one more second when AppLovin is not initialized yet.
    val delayTime = if (AppLovinHelper.initialized) {
        0L
    } else {
        1000L
    }
    delay(delayTime)
    // If the scope is cancelled during either delay, this call is never made.
    owner.load(scope, adapter, listener)
}
