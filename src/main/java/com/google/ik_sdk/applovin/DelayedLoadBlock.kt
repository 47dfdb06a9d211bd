/*
 * Defers a load by two seconds, and by one more if AppLovinHelper is not yet initialized.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedLoadBlock(
    private val loader: AdMaxLoader,
    private val scope: CoroutineScope,
    private val dto: IKAdapterDto,
    private val callback: AdLoadListener
) {
    suspend operator fun invoke() {
        delay(2000)
        if (AppLovinHelper.initialized) loader.load(scope, dto, callback)
        else {
            // Not initialized yet: wait one more second before loading
            delay(1000)
            // Loads after the extra second without checking initialization again.
            loader.load(scope, dto, callback)
        }
    }
}
