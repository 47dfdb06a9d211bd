/*
 * Loads Ad Manager banners into new AdManagerAdView instances and shows cached ones in widgets.
 * loadCoreAd builds and sizes the view on the main dispatcher and reports the outcome to the
 * AdLoadCallback. The two show entry points start ShowAdManagerWidgetCoroutine or
 * ShowCachedAdManagerCoroutine on the main dispatcher. showLoadedAd gives a cached view to
 * showBannerView and attaches a click listener.
 */
package com.google.ik_sdk.ads6

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Ad Manager banner loader: a unit loads into an AdManagerAdView that is kept in the cache
 * until a widget shows it in its ad layout.
 */
open class AdManagerAdHandler : BannerAdBase(AdNetwork.AD_MANAGER) {

    /** The network's name, which the show events carry. */
    fun getAdUnitId(): String = unitName

    /** The banner size for the widget of [widgetId]; an inline banner reads it from the widget's config. */
    open suspend fun loadAdSize(context: Context, widgetId: String, viewSize: IKSdkViewSize?): AdSize? = AdSize.BANNER

    /**
     * The loaded ad is built from the view and unit alone; slot does not enter the result.
     */
    fun buildLoadedAd(slot: Int, view: AdManagerAdView, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd = createLoadedAd(view, adUnit)

    /**
     * Views are created and loaded on the main thread, so the body switches to Dispatchers.Main.
     * It returns once loadAd is called, and the result reaches adListener later through the
     * AdListener.
     */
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
        val adView = AdManagerAdView(context)
        // screenName is passed as the widget id for the size lookup. A null size falls back to the
        // standard 320x50 AdSize.BANNER, which is also the base class's default.
        adView.setAdSize(loadAdSize(context, screenName, iSize) ?: AdSize.BANNER)
        // A null unit id is passed as an empty string rather than skipping the load.
        adView.setAdUnitId(ikUnitDto.adUnitId.orEmpty())
        // The listener is set before loadAd is called, so the load's callback finds it in place.
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                log("loadCoreAd loaded ${ikUnitDto.adUnitId}")
                // The callback gets unitName, not the unit id, and the same view object is wrapped
                // as the loaded ad that showLoadedAd later displays.
                adListener.onLoaded(unitName, buildLoadedAd(numberAdRequirement, adView, ikUnitDto))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                log("loadCoreAd failed ${loadAdError.message}")
                // The SDK's LoadAdError is wrapped in IKAdError for the callback.
                adListener.onLoadFailed(unitName, IKAdError(loadAdError))
            }
        })
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }

    /** Shows the best cached banner in [adView]; without one the show fails. */
    override fun loadAdWithListener(scope: CoroutineScope, imgName: String, adView: IKWidgetAdViewCore, listener: AdEventListener2, showListener: AdShowListener2) {
        // The coroutine object is invoked as a function; it runs on Main because it touches the
        // widget's views.
        scope.launch(Dispatchers.Main) { ShowAdManagerWidgetCoroutine(this@AdManagerAdHandler, listener, imgName, adView, showListener)() }
    }

    override fun loadAdWithParams(scope: CoroutineScope, preloadName: String, adView: IKWidgetAdViewCore, listener: BannerInlineEventTracker, callback: InlineBannerListener) {
        // As in loadAdWithListener, the show runs on Main, here through run().
        scope.launch(Dispatchers.Main) { ShowCachedAdManagerCoroutine(this@AdManagerAdHandler, listener, preloadName, adView, callback).run() }
    }

    /**
     * If the loaded object is not an AdManagerAdView, the safe cast passes null. When the lambda
     * runs on the view, it replaces the load's AdListener with one that only forwards clicks.
     */
    override fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        tracker: AdEventListener2,
        tag: String,
        imgName: String,
        container: IKWidgetAdViewCore,
        callback: AdShowListener2
    ) = showBannerView(ad.loadedAd as? AdManagerAdView, ad, tracker, tag, imgName, container, callback) { view ->
        view.setAdListener(object : AdListener() {
            // Only clicks reach callback from this listener; the banner's other events are not
            // reported here.
            override fun onAdClicked() = callback.onAdClick()
        })
    }
}
