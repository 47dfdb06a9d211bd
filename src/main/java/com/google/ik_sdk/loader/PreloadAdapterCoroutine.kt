/*
 * Walks a sequence of adapters, one at a time, and stops at the first preload-enabled one whose
 * load succeeds. Each adapter's network value picks an AdLoader2 from the AdSourceProvider. The
 * load reports through a DeferredLoadCallback, and the loop waits on that deferred before trying
 * the next adapter. The iterator is shared state: adapters consumed by one invoke are gone for the
 * next.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.listener.AdLoadListener

class PreloadAdapterCoroutine(
    private val iterator: Iterator<IKAdapterDto>,
    private val source: AdSourceProvider,
    private val scope: CoroutineScope,
) {
    // Tries the preload-enabled adapters in order until one loads
    suspend operator fun invoke(): Boolean {
        while (iterator.hasNext()) {
            // If next() throws, the result is null, and the check below skips it the same way it
            // skips a disabled adapter.
            val dto = runCatching { iterator.next() }.getOrNull()
            if (dto?.enablePreload != true) continue
            source.log("loadAdAndWait", LoadAdAndWaitMessage)
            val deferred = CompletableDeferred<Boolean>()
            // A network with no branch here, or one the provider has no loader for, counts as a
            // failed turn and the walk moves on.
            val loader: AdLoader2? = when (dto.adNetwork) {
                AdNetwork.AD_MOB.value -> source.admob()
                AdNetwork.AD_MAX.value -> source.max()
                AdNetwork.AD_MANAGER.value -> source.manager()
                AdNetwork.AD_FAIR_BID.value -> source.fairBid()
                else -> null
            }
            if (loader != null) {
                loader.load(scope, dto, DeferredLoadCallback(deferred))
            } else {
                deferred.complete(false)
            }
            // Suspends until the callback completes the deferred, and only a true result ends the
            // walk early.
            val result = deferred.await()
            if (result) return true
        }
        // Reached only when the iterator is exhausted with no adapter succeeding, including when
        // it was empty.
        return false
    }
}

/** The log text of one adapter's turn. */
object LoadAdAndWaitMessage : () -> String {
    override fun invoke(): String = "loadAdAndWait"
}

private fun AdSourceProvider.admob(): AdLoader2? = loaderFor(AdNetwork.AD_MOB.value)
private fun AdSourceProvider.max(): AdLoader2? = loaderFor(AdNetwork.AD_MAX.value)
private fun AdSourceProvider.manager(): AdLoader2? = loaderFor(AdNetwork.AD_MANAGER.value)
private fun AdSourceProvider.fairBid(): AdLoader2? = loaderFor(AdNetwork.AD_FAIR_BID.value)

/** Loads [adapter]'s units with the app's context; [listener] hears whether one loaded. */
private suspend fun AdLoader2.load(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
    // Without an application context, the listener hears CONTEXT_NOT_VALID and no adapter load
    // starts.
    val context = IKSdkApplication.context()
        ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
    loadAdapter(scope, context, adapter, "", listener)
}
