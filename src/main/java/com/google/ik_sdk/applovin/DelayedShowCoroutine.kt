/*
 * Defers a MaxNativeAdapter load the same way: it loads after 2000 ms if AppLovin has initialized,
 * otherwise after 3000 ms without rechecking.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun MaxNativeAdapter.delayedShowCoroutine(
    scope: CoroutineScope,
    dto: IKAdapterDto,
    listener: AdLoadListener
) {
    delay(2000)
    if (AppLovinHelper.initialized) {
        load(scope, dto, listener)
    } else {
        delay(1000)
        load(scope, dto, listener)
    }
}
