/*
 * Delays an AdMaxLoader2 load by two seconds so AppLovin has time to initialize.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun AdMaxLoader2.delayedLoadCoroutine2(
    scope: CoroutineScope,
    dto: IKAdapterDto?,
    listener: AdLoadListener
) {
    delay(2000)
    if (AppLovinHelper.initialized) {
        loadAdInScope(scope, dto, listener)
    } else {
        // If AppLovin is still uninitialized, waits one more second and then loads without
        // checking again: 2000 ms in total when ready, 3000 ms otherwise.
        delay(1000)
        loadAdInScope(scope, dto, listener)
    }
}
