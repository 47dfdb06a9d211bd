/*
 * Loads an Ad Manager collapsible banner: loadAdInternal hands off to loadCoreAd, which checks the
 * trimmed ad unit id, builds an AdManagerAdView at an anchored adaptive size for the screen width,
 * asks for a collapsible placement through AdMob network extras, and starts the load on the main
 * thread. The load result reaches listeners through ShowDisabledHandler, the view's ad listener.
 * That listener and an AdLoadFailBlock share state through Ref holders and an AtomicBoolean.
 * createPaidEventListener turns paid events into revenue reports for the SDK's tracker and for
 * Adjust.
 */
package com.google.ik_sdk.ads6

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.banner.InlineBannerListener
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents as AdRevenueTracker
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lets code typed against AdManagerBannerAd, such as CollapsibleBannerAdListener's constructor,
 * take this class.
 */
typealias AdManagerBannerAd = CollapsibleBannerAd

class CollapsibleBannerAd : BannerAdBase(AdNetwork.AD_MANAGER){


    /**
     * The same "banner_collapse" text is the placement that createPaidEventListener reports.
     */
    fun getScriptName(): String = "banner_collapse"

    /**
     * Hands every argument straight to loadCoreAd, whose listener parameters accept null.
     */
    override suspend fun loadAdInternal(
        context: Context,
        adUnit: IKAdUnitDto,
        adInternal: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        screen: String,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) = loadCoreAd(
        context, adUnit, adInternal, adView, screen, adsListener, showAdListener
    )

    suspend fun loadAdWithListener(
        coroutineScope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        adInternal: String?,
        screen: String,
        adIndex: Int,
        viewSize: IKSdkViewSize,
        isReloadAd: Boolean,
        adLoadCallback: AdLoadListener
    ) {
    }

    override fun loadAdWithParams(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: BannerInlineEventTracker,
        showAdListener: InlineBannerListener
    ) {
    }

    override fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener2,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowListener2
    ) {
    }

    override fun loadAdWithListener(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
    }


    /**
     * Returns nothing. Apart from the blank-id case, the outcome is delivered later by the view's
     * listener, not by this method.
     */
    private suspend fun loadCoreAd(
        context: Context,
        adUnit: IKAdUnitDto,
        adInternal: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        screen: String,
        adsListener: AdEventListener2?,
        showAdListener: AdShowListener2?
    ) {
        // Built from the ad network's value and handed to both AdLoadFailBlock and
        // ShowDisabledHandler.
        val actionName = "load_collapsible_${adTag()}"

        log("loadCoreAd pre start")

        // Trimming strips padding from the id given to setAdUnitId, so " abc " becomes "abc".
        val adUnitId = adUnit.adUnitId?.trim()

        if (adUnitId.isNullOrBlank()) {
            // This is reported as a show failure. No view is created and no request is sent.
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))

            log("loadCoreAd unit empty")
            return
        }

        log("loadCoreAd start")
        // Taken only after validation, so an early return never records a start time. It is handed
        // to AdLoadFailBlock.
        val startTime = System.currentTimeMillis()

        val c = withContext(Dispatchers.Default) {
            context
        }

        val adMobBannerView = AdManagerAdView(c)

        // Passes null for screen and viewSize; getAdSize reads only the context.
        val adSize = getAdSize(c, null, null)

        adMobBannerView.setAdSize(adSize)
        // Size and unit id are both set here, before loadAd is called.
        adMobBannerView.setAdUnitId(adUnitId)

        val request = AdManagerAdRequest.Builder()
            .apply {
                // If building the extras throws, the error is swallowed and the request goes out
                // without collapsible extras.
                runCatching {
                    val extras = Bundle().apply {
                        // Only the exact value "top" yields "top". Null, "TOP" or any other value
                        // falls back to "bottom".
                        putString("collapsible", if(adInternal.collapsePosition == "top") "top" else "bottom")
                        // A fresh UUID is generated on each loadCoreAd call.
                        putString("collapsible_request_id", UUID.randomUUID().toString())
                    }
                    addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
            }

        // Starts empty and is passed by reference to both AdLoadFailBlock and ShowDisabledHandler,
        // so both read the same holder.
        val showAdIkSdkFormatId = Ref.ObjectRef<String>()
        showAdIkSdkFormatId.element = ""

        // Starts false and is shared only with AdLoadFailBlock.
        val isAdLoadedHandled = AtomicBoolean(false)
        // Shared with the ad listener, which clears it once the load result is dispatched
        val loadCallback = Ref.ObjectRef<AdLoadFailBlock?>()
        loadCallback.element = AdLoadFailBlock(
            isAdLoadedHandled = isAdLoadedHandled,
            adUnitId = adUnitId,
            adMobBannerView = adMobBannerView,
            adUnit = adUnit,
            adapter = this,
            screen = screen,
            showAdListener = showAdListener,
            showAdIkSdkFormatId = showAdIkSdkFormatId,
            adsListener = adsListener,
            actionName = actionName,
            startTime = startTime,
            adView = adView
        )
        // Attached before loadAd, so every callback from this request reaches the listener.
        adMobBannerView.setAdListener(
            ShowDisabledHandler(
                this,
                loadCallback,
                adMobBannerView,
                adsListener,
                screen,
                actionName,
                showAdIkSdkFormatId
            )
        )

        // The Google Mobile Ads SDK expects loadAd to be called on the main thread.
        withContext(Dispatchers.Main) {
            adMobBannerView.loadAd(request.build())
        }
    }

    /**
     * If view is null, the unit id and the mediation adapter name are both reported as "unknown".
     */
    fun createPaidEventListener(view: AdManagerAdView?, screen: String): OnPaidEventListener {
        return OnPaidEventListener { adValue: AdValue ->
            val revenue = AdjustAdRevenue("admob_sdk")
            // Converts micros to currency units: 1,250,000 micros becomes 1.25 in currencyCode.
            revenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
            // The first argument is this adapter's adUnitId. The fourth is the view's own
            // adUnitId.
            AdRevenueTracker.trackPaidImpression(
                adUnitId,
                adValue.valueMicros / 1E06,
                adValue.currencyCode,
                view?.adUnitId ?: "unknown",
                view?.responseInfo?.mediationAdapterClassName ?: "unknown",
                "banner_collapse",
                screen
            )
            revenue.setAdRevenuePlacement("banner_collapse")
            revenue.setAdRevenueUnit(view?.adUnitId ?: "unknown")
            // Sent only after the revenue, placement and unit have all been set on the object.
            Adjust.trackAdRevenue(revenue)
        }
    }

    private fun adTag(): String = adNetwork.value

    /** The anchored adaptive size for the screen's width, in the current orientation. */
    private fun getAdSize(context: Context, screen: String?, viewSize: IKSdkViewSize?): AdSize {
        val (width, density) = getWidthAndDensity(context)
        // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, truncated to 392. A density
        // of 0 falls back to 320 rather than dividing by zero.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, if (density == 0f) 320 else (width / density).toInt())
    }
}

/** The Ad Manager collapsible banner loader under the name of its older load callback (BannerLoadCallback). */
typealias CollapsibleBannerAdImpl = CollapsibleBannerAd
