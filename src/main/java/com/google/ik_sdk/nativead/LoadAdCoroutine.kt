/*
 * Shows the best already-loaded native ad and then reloads the same unit, all while holding a
 * shared mutex. The best ad is the one with the highest showPriority, with adPriority breaking
 * ties. Its network name picks the matching controller. If there is no loaded ad, or its network
 * has no controller, the whole call goes to NativeAdController.loadDefault with the same arguments
 * instead. Before showing, a delay job is launched and passed to the show callback. It is joined
 * before the follow-up loadAd.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.core.SdkLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class LoadAdCoroutine(
    private val useCache:    Boolean, 
    private val adUnitId:    String, 
    private val widgetCore:  IKWidgetAdViewCore,
    private val widgetLayout: IkmWidgetAdLayout, 
    private val factory:     NativeAdEventReporter, 
    private val wrappedAdShowListener: ForwardingAdCallback,
    private val adDetailState: IKSdkProdWidgetDetailDto, 
    private val forceLoad:   Boolean, 
    private val analyticsParams:   Boolean,
    private val adShowListener:   AdShowListener2
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // The lock is held through the join and the reload, so concurrent calls run one at a time.
        // A second caller waits until this one's loadAd returns.
        NativeAdController.loadMutex.withLock {
                    // Example: loaded ads with (show 2, ad 5) and (show 2, ad 7) select the second
                    // one. An empty list gives null, which leads to the fallback.
                    val bestResponseAd = NativeAdController.loadAdPriorities(useCache).maxWithOrNull(
                        kotlin.comparisons.compareBy({ it.showPriority }, { it.adPriority })
                    ) ?: return@withLock NativeAdController.loadDefault(useCache, wrappedAdShowListener, adUnitId, widgetCore, widgetLayout, factory, adDetailState, forceLoad, analyticsParams)
                    // Only the AdMob, Ad Manager and MAX network names map to a controller. Any
                    // other name, or a null controller value, returns through the fallback.
                    val controller = when (bestResponseAd.adNetwork) {
                        AdNetwork.AD_MOB.value -> NativeAdController.adMobController.value
                        AdNetwork.AD_MANAGER.value -> NativeAdController.adManagerController.value
                        AdNetwork.AD_MAX.value -> NativeAdController.maxController.value
                        else -> null
                    } ?: return@withLock NativeAdController.loadDefault(useCache, wrappedAdShowListener, adUnitId, widgetCore, widgetLayout, factory, adDetailState, forceLoad, analyticsParams)

                    // The job is handed to the show callback and awaited before the follow-up load
                    val delayJob = scope.launch { DelayCoroutine().invokeSuspend() }
                    SdkLogger.logDebug("IKNativeController_", WelcomeClickListener)
                    controller.show(
                        scope = NativeAdController.coroutineScope, adId = adUnitId, activity = widgetCore,
                        container = widgetLayout, factory = factory,
                        showAdListener = NativeAdShowCallback(wrappedAdShowListener, delayJob,
                            adUnitId, adDetailState, widgetCore, widgetLayout, factory
                        )
                    )
                    // Waiting here keeps the reload from starting until the delay job has
                    // finished, whenever show returns.
                    delayJob.join()
                    NativeAdController.loadAd(adUnitId, NoOpAdListener())
                }
    }
}
