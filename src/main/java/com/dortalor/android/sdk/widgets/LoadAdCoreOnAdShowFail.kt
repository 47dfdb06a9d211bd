/*
 * Suspend function object that, when run, passes the stored IKAdError to the listener's
 * onAdShowFail. The coroutine scope is not used.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

import kotlinx.coroutines.CoroutineScope

internal class LoadAdCoreOnAdShowFail(
    private val listener: LoadAdCoreSdkAdListener,
    private val error: IKAdError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdShowFail(error)
    }
}
