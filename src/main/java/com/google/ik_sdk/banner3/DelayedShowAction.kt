/*
 * Delays a load-and-show request on the provider by two seconds, plus 1.2 more unless
 * AppConfig.instantShow is set.
 */
package com.google.ik_sdk.banner3

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedShowAction(
    private val manager: AdProvider,
    private val scope: CoroutineScope,
    private val dto: IKAdapterDto,
    private val callback: AdLoadListener,
) {
    suspend fun run() {
        delay(2_000)
        if (AppConfig.instantShow) {
            manager.loadAndShow(scope, dto, callback)
            return
        } else {
            // 2_000 - 800 gives 1,200 ms, so this path waits 3,200 ms in total.
            delay(2_000 - 800)
        }
        manager.loadAndShow(scope, dto, callback)
    }
}
