package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps cleanup as a suspend block so it can be launched on a scope.
 */
class AdCleanupLambda(
    private val loader: AdLoader2,
    private val ad: IKSdkBaseLoadedAd?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        ad?.let { loader.cleanupAd(it) }
    }

}

/** Releases the network object of an ad that loaded after its load was given up. */
internal fun AdLoader2.cleanupAd(ad: IKSdkBaseLoadedAd) = ad.destroyObject()
