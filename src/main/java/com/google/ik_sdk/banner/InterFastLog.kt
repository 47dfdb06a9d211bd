/*
 * Runs one banner load while holding the shared BannerController.loadMutex, so it never overlaps
 * other holders of that lock. It collects every network's priority entry, takes the highest, maps
 * its network to a controller and starts the load with a BannerAdListener. The listener holds a
 * job launched in the given scope. The lock is kept until that job finishes, and then an
 * empty-load notice is sent for gId.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Under the banner load lock, picks the highest-priority network and loads the banner with it.
 * Falls back to [BannerController.runShowBanner] when there is no candidate or the network is not supported.
 */
class InterFastLog(
    private val isIgnorePriority: Boolean,
    private val callback: AdShowListener2,
    private val gId: String,
    private val widgetView: IKWidgetAdViewCore,
    private val listener: AdEventListener2,
    private val needRegister: Boolean,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
) {
    /**
     * The invoke scope only hosts the waiting job, while the controller load itself runs in
     * BannerController.scope.
     */
    suspend fun run(
        invoke: CoroutineScope,
    ) {
        BannerController.loadMutex.value.withLock {
            // compareBy orders by ShowPriorityMapper2 first and uses AdPrioritySelector only to
            // break ties, and an empty list gives null.
            val dto = BannerController.loadAllNetworks(isIgnorePriority)
                .maxWithOrNull(compareBy<SDKAdPriorityDto>(ShowPriorityMapper2.instance, AdPrioritySelector.instance))
            if (dto == null) {
                // Both fallbacks pass the unchanged arguments to runShowBanner while this lock is
                // still held.
                BannerController.runShowBanner(
                    isIgnorePriority, callback, gId, widgetView, listener, needRegister, widgetDetail
                )
                return@withLock
            }
            // Four networks have controllers here, and any other value takes the fallback below.
            val controller = when (dto.adNetwork) {
                AdNetwork.AD_MOB.value -> BannerController.adMobController.value
                AdNetwork.AD_MANAGER.value -> BannerController.adManagerController.value
                AdNetwork.AD_MAX.value -> BannerController.maxController.value
                AdNetwork.AD_FAIR_BID.value -> BannerController.fairBidController.value
                else -> null
            }
            if (controller == null) {
                BannerController.runShowBanner(
                    isIgnorePriority, callback, gId, widgetView, listener, needRegister, widgetDetail
                )
                return@withLock
            }
            // The job is created before the load starts so that BannerAdListener can be given it
            // as loadJob.
            val job = invoke.launch(block = AdShowHelper())
            SdkLogger.logDebug(BannerController.TAG, ShowNetworkLog)
            SdkLogger.logDebug(BannerController.TAG, ShowNetworkAvailableLog)
            controller.loadAdWithListener(
                scope = BannerController.scope,
                gId = gId,
                widgetView = widgetView,
                listener = listener,
                callback = BannerAdListener(
                    callback = callback,
                    loadJob = job,
                    gId = gId,
                    widgetDetail = widgetDetail,
                    widgetView = widgetView,
                    listener = listener
                )
            )
            // notifyEmptyLoad runs only after the job has completed, and still under the lock.
            job.join()
            BannerController.notifyEmptyLoad(gId, EmptyLoadListener())
        }
    }
}
