package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads.PreloadNativeAdListener2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the ads of NativeFullScreenController and reports to the listener
 */
internal class LoadNativeAdFromLoaderCoroutine(
    private val listener: PreloadNativeAdListener2
) : suspend (CoroutineScope) -> Unit {
        
    /**
     * Loads NativeFullScreenController's adapters; AdLoadListenerAdapter logs each result and
     * forwards it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        NativeFullScreenController.loadAds(NativeFullScreenController.adapters, AdLoadListenerAdapter(listener))
    }
}
