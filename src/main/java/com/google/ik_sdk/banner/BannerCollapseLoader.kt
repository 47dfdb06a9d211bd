/*
 * Runs one collapsible-banner load. After the premium and context checks, it fetches the collapse
 * config from the shared controller and keeps only Ad Manager and AdMob adapters. It sorts their
 * units off the main thread and tries them in order until one loads. The two early checks report
 * failures straight to the caller's listener, while every later failure reports NO_AD_FROM_SERVER
 * through the delegate.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerCollapseLoader(
    private val listener: AdShowListener2,
    private val adView: IKWidgetAdViewCore,
    private val detail: IKSdkProdWidgetDetailDto,
    private val placement: String
) {
    suspend fun run() {
        // A false result ends the flow with the premium-user error
        if (!PremiumChecker.isPremium()) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            SdkLogger.logDebug("IKBannerCollapseC", ShowAdsCollapseFailLog2)
            return
        }
        // The weak reference is dereferenced at once, so the context is held strongly for the rest
        // of the run; a null application instance or context ends with CONTEXT_NOT_VALID.
        val context = WeakReference<Context>(IKSdkApplication.instance?.applicationContext).get()
            ?: run {
                listener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                SdkLogger.logDebug("IKBannerCollapseC", ShowAdsCollapseLogger)
                return
            }
        SdkLogger.logDebug("IKBannerCollapseC", ShowCollapseEnableLog(detail))
        val controller = BannerCollapseController.instance
        val tracker = BannerCollapseTracker(listener)
        // The tracker and delegate are built once and shared by every attempt in the loop below.
        val delegate = BannerCollapseListener(listener, placement, detail, adView, tracker)

        // A null config, a null adapter list or a filter that keeps nothing all fall through to
        // the NO_AD_FROM_SERVER report at the end of the method.
        controller.loadCollapse()?.let { baseDto ->
            val networks = baseDto.adapters
            if (networks != null) {
                networks.filter { it.adNetwork in listOf(AdNetwork.AD_MANAGER.value, AdNetwork.AD_MOB.value) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { filtered ->
                        val sequence = withContext(Dispatchers.Default) {
                            AdUnitSortTask(ArrayList(filtered)).sort()
                        }
                        // The list can still be empty when every kept adapter has null or empty
                        // adData.
                        if (sequence.isEmpty()) {
                            delegate.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                            SdkLogger.logDebug("IKBannerCollapseC", CollapseFailLogAlt)
                            return
                        }
                        var loaded = false
                        for ((network, _, unit) in sequence) {
                            // Each attempt gets its own forwarder around the shared delegate.
                            val forwarder = DelegatingAdListener(delegate)
                            SdkLogger.logDebug("IKBannerCollapseC", LoadAndShowForNetworkTag)
                            // AdMob units load through inlineAdapter and Ad Manager units through
                            // bannerAdapter, and each call waits for that unit's result.
                            loaded = when (network) {
                                AdNetwork.AD_MOB.value -> controller.loadAndAwait(
                                    BannerCollapseController.inlineAdapter.value,
                                    context, adView, detail, tracker, placement,
                                    unit, forwarder
                                )
                                AdNetwork.AD_MANAGER.value -> controller.loadAndAwait(
                                    BannerCollapseController.bannerAdapter.value,
                                    context, adView, detail, tracker, placement,
                                    unit, forwarder
                                )
                                else -> {
                                    SdkLogger.logDebug("IKBannerCollapseC", LoadAdForNetworkFailMessage)
                                    false
                                }
                            }
                            // With units sorted A, B, C, if A returns false and B returns true, C
                            // is never tried.
                            if (loaded) break
                        }
                        if (!loaded) {
                            delegate.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                            SdkLogger.logDebug("IKBannerCollapseC", ShowCollapseNoAdLog)
                        }
                        // Returning here keeps the final failure report below from firing a second
                        // time.
                        return
                    }
            }
        }
        delegate.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        SdkLogger.logDebug("IKBannerCollapseC", CollapseFailLog)
    }
}
