/*
 * Defers a load by a fixed wait and then always delegates to loader.superLoad with the scope,
 * adapter data and listener given at construction. Initialization only decides the wait: 2000 ms
 * if AppLovinHelper reports ready, otherwise another 1000 ms, 3000 ms in total, before loading
 * regardless.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Suspend lambda: waits, then calls superLoad once applovin is initialized (or after extra delay). */
internal class DelayedLoadLambda(
    private val loader: MaxAppOpenAdapter,
    private val scope: CoroutineScope,
    private val adapterDto: IKAdapterDto,
    private val listener: AdLoadListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        if (AppLovinHelper.getInitialized()) {
            // Uses the constructor's scope, not the invoke argument.
            loader.superLoad(this.scope, adapterDto, listener = listener)
        } else {
            delay(1000)
            loader.superLoad(this.scope, adapterDto, listener = listener)
        }
    }
}
