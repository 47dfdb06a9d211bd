/*
 * Suspend function object that, when run, calls the listener's onAdClick and does not use the
 * scope.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

internal class LoadAdCoreOnAdClick(
    private val listener: LoadAdCoreSdkAdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdClick()
    }
}
