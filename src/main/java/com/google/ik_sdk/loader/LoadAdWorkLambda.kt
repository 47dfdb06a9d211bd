package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope

/**
 * The load work of LoadAdSuspendLambda, run on the IO dispatcher: loads [placement]'s adapters of
 * [loader] ([loadAds]); [scope] is the caller's, for the loads it starts.
 */
internal class LoadAdWorkLambda(
    private val loader: AdController,
    private val placement: String,
    private val listener: AdLoadListener,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ioScope: CoroutineScope) = loadAds(loader, placement, listener, scope)
}
