package com.google.ik_sdk.ads5

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The AdMob banner loader (with its collapsible unit) under the name of its older factory and listeners (banner.TaskFactory). */
typealias CoreAdLogger = AdDataStore

/**
 * The AdMob banner loader: a unit loads into an AdView that is kept in the cache until a widget
 * shows it in its ad layout.
 */
open class AdDataStore : BannerAdBase(AdNetwork.AD_MOB) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        ikUnitDto: IKAdUnitDto,
        adsId: String,
        screenName: String,
        numberAdRequirement: Int,
        iSize: IKSdkViewSize,
        reCallLoad: Boolean,
        adListener: AdLoadCallback,
    ) = withContext(Dispatchers.Main) {
        val adView = AdView(context)
        adView.setAdSize(loadSize(context, screenName, iSize) ?: AdSize.BANNER)
        adView.adUnitId = ikUnitDto.adUnitId.orEmpty()
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                log("loadCoreAd loaded ${ikUnitDto.adUnitId}")
                adListener.onLoaded(unitName, createLoadedAd(adView, ikUnitDto))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                log("loadCoreAd failed ${loadAdError.message}")
                adListener.onLoadFailed(unitName, IKAdError(loadAdError))
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /** The banner size for the widget of [adKey]; an inline banner reads it from the widget's config. */
    open suspend fun loadSize(context: Context, adKey: String?, viewSize: IKSdkViewSize?): AdSize? = AdSize.BANNER

    /** The inline adaptive size for [width] px (the screen's width when 0), in the current orientation. */
    fun computeSizeLambda(context: Context, width: Int): AdSize {
        val (screenWidth, density) = getWidthAndDensity(context)
        val widthDp = if (density == 0f) 320 else ((if (width > 0) width else screenWidth) / density).toInt()
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, widthDp)
    }

    /** Shows the best cached banner in [adView]; without one the show fails. */
    override fun loadAdWithListener(scope: CoroutineScope, imgName: String, adView: IKWidgetAdViewCore, listener: AdEventListener2, showListener: AdShowListener2) {
        scope.launch(Dispatchers.Main) {
            showAd(awaitAd(8), unitName, listener, showListener, adView, imgName, imgName)
        }
    }

    override fun loadAdWithParams(scope: CoroutineScope, preloadName: String, adView: IKWidgetAdViewCore, listener: BannerInlineEventTracker, callback: InlineBannerListener) =
        loadAdWithListener(scope, preloadName, adView, listener, callback)

    /** The collapsible banner's AdMob unit: loaded for the widget's size and shown in [container]; a failed load fails the show. */
    override suspend fun loadAdInternal(
        context: Context, adUnit: IKAdUnitDto, config: IKSdkProdWidgetDetailDto, container: IKWidgetAdViewCore,
        tag: String, tracker: AdEventListener2, callback: AdShowListener2
    ) = coroutineScope {
        loadCoreAd(this, context, adUnit, adUnit.adUnitId.orEmpty(), tag, 1, IKSdkViewSize(), false, object : AdLoadCallback {
            override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) =
                if (ad == null) callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                else showLoadedAd(ad, tracker, tag, tag, container, callback)

            override fun onLoadFailed(adNetwork: String, error: IKAdError) = callback.onAdShowFail(error)
        })
    }

    /** [showLoadedAd] under the name and parameter names the cached-ad show calls. */
    fun showAd(loadedAd: IKSdkBaseLoadedAd, parentAdListener: AdEventListener2, campaign: String, sourceTag: String, widgetAdView: IKWidgetAdViewCore, listener: AdShowListener2) =
        showLoadedAd(loadedAd, parentAdListener, campaign, sourceTag, widgetAdView, listener)

    override fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        tracker: AdEventListener2,
        tag: String,
        imgName: String,
        container: IKWidgetAdViewCore,
        callback: AdShowListener2
    ) = showBannerView(ad.loadedAd as? AdView, ad, tracker, tag, imgName, container, callback) { view ->
        view.adListener = object : AdListener() {
            override fun onAdClicked() = callback.onAdClick()
        }
    }

    /**
     * The paid-event listener of a collapsible AdMob banner (CollapsibleBannerCallback): each paid event
     * goes to AdEvents and Adjust, as the Ad Manager twin's (ads6.CollapsibleBannerAd) does.
     */
    fun createPaidEventListener(view: AdView?, screen: String) = com.google.android.gms.ads.OnPaidEventListener { adValue ->
        val unit = view?.adUnitId ?: "unknown"
        com.google.ik_sdk.tracking.AdEvents.trackPaidImpression(adNetwork, adValue.valueMicros / 1E06, adValue.currencyCode, unit,
            view?.responseInfo?.mediationAdapterClassName ?: "unknown", "banner_collapse", screen)
        val revenue = com.adjust.sdk.AdjustAdRevenue("admob_sdk")
        revenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
        revenue.setAdRevenuePlacement("banner_collapse")
        revenue.setAdRevenueUnit(unit)
        com.adjust.sdk.Adjust.trackAdRevenue(revenue)
    }
}
