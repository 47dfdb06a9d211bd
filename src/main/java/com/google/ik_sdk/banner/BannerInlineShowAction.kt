/*
 * Picks the adapter, ad unit and network controller for one inline banner show, then hands the
 * show to that controller. run checks three things in turn: the adapter is present and enabled, it
 * has an ad unit, and its network has a controller. The first check that fails reports the stored
 * error to listener, logs and stops. Once all pass, the show runs on BannerInlineController's
 * scope, not the scope passed to run.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class BannerInlineShowAction(
    private val listener: AdShowListener2?,
    private val error: IKAdError,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val context: Context,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val callback: AdEventListener2,
) {
    /**
     * Set to the found adapter after the enable check and cleared just before show, so it is
     * non-null only while run is checking.
     */
    private var adapter: IKAdapterDto? = null

    suspend fun run(scope: CoroutineScope) {
        val bannerDto = BannerInlineController.findAdapter()
        if (bannerDto == null || !bannerDto.enable) {
            listener?.onAdShowFail(error)
            SdkLogger.logDebug("BannerInlineController_", ShowFailMessage)
            return
        }
        adapter = bannerDto
        val adUnit = BannerInlineController.getAdUnit(bannerDto)
        if (adUnit == null) {
            listener?.onAdShowFail(error)
            SdkLogger.logDebug("BannerInlineController_", PlacementInvalidMessage)
            return
        }

        // Starts as AD_MOB and is overwritten by whichever branch matches.
        // BannerInlineShowListener receives the Ref itself, not its value.
        val adsSize = Ref.ObjectRef<AdNetwork>()
        adsSize.element = AdNetwork.AD_MOB
        var controller: IAppBanner<*>? = null
        when {
            bannerDto.adNetwork == AdNetwork.AD_MOB.value -> {
                adsSize.element = AdNetwork.AD_MOB
                controller = BannerInlineController.getAdMobController()
            }

            bannerDto.adNetwork == AdNetwork.AD_MANAGER.value -> {
                adsSize.element = AdNetwork.AD_MANAGER
                controller = BannerInlineController.getAdManagerController()
            }

            // MAX and FairBid are chosen only when widgetDetail has no adSize or its adType is
            // normal or adaptive. Example: a MAX adapter with any other adType leaves controller
            // null, so the show fails below.
            bannerDto.adNetwork == AdNetwork.AD_MAX.value && (widgetDetail.adSize == null || widgetDetail.adSize!!.adType == "normal" || widgetDetail.adSize!!.adType == "adaptive") -> {
                adsSize.element = AdNetwork.AD_MAX
                controller = BannerInlineController.getMaxController()
            }

            bannerDto.adNetwork == AdNetwork.AD_FAIR_BID.value && (widgetDetail.adSize == null || widgetDetail.adSize!!.adType == "normal" || widgetDetail.adSize!!.adType == "adaptive") -> {
                adsSize.element = AdNetwork.AD_FAIR_BID
                controller = BannerInlineController.getFairBidController()
            }
        }

        if (controller == null) {
            listener?.onAdShowFail(error)
            SdkLogger.logDebug("BannerInlineController_", NetworkInvalidMessage)
            return
        }

        SdkLogger.logDebug("BannerInlineController_", ShowActionStartMessage)
        // The size is read from adView's width and height at this moment, before show is called.
        val adViewSize = IKSdkViewSize(adView.width, adView.height)
        adapter = null

        controller.show(
            BannerInlineController.coroutineScope,
            context,
            placement,
            adUnit,
            adViewSize,
            BannerInlineShowListener(listener, controller, placement, adView, adsSize, callback)
        )
    }
}
