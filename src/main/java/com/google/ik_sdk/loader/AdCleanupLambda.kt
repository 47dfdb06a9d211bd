package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps cleanup as a suspend block so it can be launched on a scope.
 */
class AdCleanupLambda(
    private val loader: AdLoader2,
    private val ad: IKSdkBaseLoadedAd
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.cleanupAd(ad)
    }

}
