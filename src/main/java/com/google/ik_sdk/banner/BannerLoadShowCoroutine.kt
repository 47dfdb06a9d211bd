/*
 * Loads and shows one inline banner while holding the mutex shared through BannerInlineController,
 * so overlapping load calls run one after another. It takes the highest-priority network from the
 * controller's priority list and hands loading to that network's controller. It then waits on a
 * delay job before reporting an empty result. If no known network matches, it falls back to
 * showAdIfValid.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BannerLoadShowCoroutine(
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val adaptive: Boolean,
    private val listener: AdShowListener2?,
    private val screenName: String,
    private val widgetView: IKWidgetAdViewCore,
    private val adLayout: BannerInlineEventTracker,
    private val forceReload: Boolean
) {
    suspend fun load(scope: CoroutineScope) {
        val mutex = BannerInlineController.mutex.value
        // Lock suspends instead of blocking. Every exit path, including the early return and
        // exceptions, releases the lock in finally.
        mutex.lock()
        try {
            val controller = BannerInlineController
            val adSize = widgetDetail.adSize
            val availableNetworkList = controller.loadPriorityList(adSize, adaptive)
            // Sorts by showPriority, then adPriority as the tiebreaker. Nulls sort lowest, so
            // (show 2, ad 1) beats (show 1, ad 9). An empty list gives null.
            val highestPriorityPair = availableNetworkList.maxWithOrNull(
                compareBy(
                    { it?.showPriority },
                    { it?.adPriority }
                )
            )

            // A null pair or an unrecognised network name maps to null, which leads to the
            // fallback below.
            val controllerInstance: BannerAdBase? = when (highestPriorityPair?.adNetwork) {
                AdNetwork.AD_MOB.value -> BannerInlineController.adMobController
                AdNetwork.AD_MANAGER.value -> BannerInlineController.adManagerController
                AdNetwork.AD_MAX.value -> BannerInlineController.maxController
                AdNetwork.AD_FAIR_BID.value -> BannerInlineController.fairBidController
                else -> null
            }

            if (controllerInstance == null) {
                BannerInlineController.showAdIfValid(
                    adaptive, listener, screenName, widgetView, adLayout, forceReload, widgetDetail
                )
                return
            }

            // Tie coroutine to the hierarchy of scope parent
            val jobCallbackForDelay = scope.launch { DelayTask()(this) }
            SdkLogger.logDebug("BannerInlineController_", ShowAdNetworkMessage)
            SdkLogger.logDebug("BannerInlineController_", ShowAvailableAdMessage)

            // Loading runs in appScope rather than the caller's scope. The delay job goes to
            // InlineBannerListener with the view context.
            controllerInstance.loadAdWithParams(
                BannerInlineController.appScope, screenName, widgetView, adLayout, InlineBannerListener(
                    listener,
                    jobCallbackForDelay,
                    screenName,
                    widgetDetail,
                    widgetView,
                    adLayout
                )
            )

            // Join waits until the delay job completes or is cancelled. reportEmpty then runs
            // either way while the mutex is still held.
            jobCallbackForDelay.join()
            BannerInlineController.reportEmpty(screenName, EmptyAdLoadListener())
        } finally {
            mutex.unlock()
        }
    }
}
