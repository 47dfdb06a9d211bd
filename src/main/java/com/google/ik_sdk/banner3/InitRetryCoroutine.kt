/*
 * Restarts the ad show flow after a delay, waiting longer when AppConfig is not yet initialized.
 */
package com.google.ik_sdk.banner3

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend inline fun initRetryCoroutine(manager: AdShowFlow, scope: CoroutineScope, adDto: IKAdapterDto, callback: AdLoadListener) {
    delay(2000L)
    // When already initialized, start runs here only.
    if (AppConfig.isInitialized) {
        AdShowFlow.start(manager, scope, adDto, callback)
        return
    } else {
        // If not initialized, the total wait before start is 3200 ms (2000 + 1200).
        delay(1200L)
    }
    AdShowFlow.start(manager, scope, adDto, callback)
}
