/*
 * Loads AppLovin MAX banner views for inline banner slots and puts loaded ones on screen, as the
 * MAX-specific subclass of BannerInlineAd. A load in loadAd checks the screen name and unit id,
 * can wait a set number of seconds, and sizes the frame from the screen's widget config through
 * getFrameSizePx. It then builds and loads a MaxAdView on the main thread and reports the wrapped
 * view to the AdLoadCallback. Showing gets a loaded ad through getAdForShow, attaches the revenue
 * listener that reports to Adjust and AdEvents, and swaps the view into the widget's layout. The
 * delayed path waits for AppLovinHelper's initialization before it runs the base class's flow.
 */
package com.google.ik_sdk.applovin

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.google.ik_sdk.banner2.BannerInlineAd
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The MAX banner loader under the name of the banner controller's factory (banner.MaxAdapterFactory). */
typealias MaxAdapter2 = AdLoadManager

/** The MAX banner loader under the name of its older load fragments (AdLoadFailLog, DelayedSdkInit). */
typealias AdLoadWorker = AdLoadManager

/** The MAX banner loader under the name of the banner's older factory (banner.PlaygapAdFactory). */
typealias MaxAdapter = AdLoadManager

class AdLoadManager : BannerInlineAd(AdNetwork.AD_MAX) {

    /**
     * Runs the base delayed flow at once if AppLovinHelper is already initialized. Otherwise it
     * launches a coroutine in the given scope that suspends until initialization and then runs the
     * same flow.
     */
    override fun showDelayedAd(
        coroutineScope: CoroutineScope,
        adapterDto: IKAdapterDto,
        loadAdListener: AdLoadListener
    ) {
        if (AppLovinHelper.initialized) {
            super.showDelayedAd(coroutineScope, adapterDto, loadAdListener)
        } else {
            // AppLovin is not ready yet: wait for it before continuing
            coroutineScope.launch(SupervisorJob()) {
                // The coroutine runs under its own SupervisorJob, which replaces the scope's Job,
                // so it is not a child of coroutineScope's job and cancelling that job does not
                // cancel this wait.
                AppLovinHelper.awaitInitialized()
                super.showDelayedAd(coroutineScope, adapterDto, loadAdListener)
            }
        }

    }

    /**
     * Any width or height of zero or less falls back to 320dp or 250dp converted to pixels. For
     * example, at density 2, defaultFrameSizePx(ctx) gives 640 to 500, and defaultFrameSizePx(ctx,
     * 400) gives 400 to 500.
     */
    fun defaultFrameSizePx(context: Context, widthPx: Int = 0, heightPx: Int = 0): Pair<Int, Int> {
        val w = if (widthPx <= 0) AppLovinSdkUtils.dpToPx(context, 320) else widthPx
        val h = if (heightPx <= 0) AppLovinSdkUtils.dpToPx(context, 250) else heightPx
        return w to h
    }

    /**
     * Picks the frame size in pixels from adSize.adType in the screen's widget config. A missing
     * config, an unknown type, "normal", "adaptive", a missing or zero dimension, or an exception
     * thrown inside the try all give the 320x250dp default.
     */
    suspend fun getFrameSizePx(context: Context, nameScreen: String?, viewSize: IKSdkViewSize?): Pair<Int, Int> {
        val adSize = resolveAdSize(nameScreen) ?: return defaultFrameSizePx(context)
        return try {
            when (adSize.adType) {
                "normal" -> defaultFrameSizePx(context)
                "adaptive" -> defaultFrameSizePx(context)
                "view_width" -> {
                    // The view's width is used as given, so it must already be in pixels; the
                    // height stays at the 250dp default.
                    val w = viewSize?.width ?: 0
                    if (w == 0) defaultFrameSizePx(context)
                    else defaultFrameSizePx(context, w)
                }
                "view_size" -> {
                    // Both view dimensions must be non-zero, otherwise the whole size falls back
                    // to the default.
                    val w = viewSize?.width ?: 0
                    val h = viewSize?.height ?: 0
                    if (w == 0 || h == 0) defaultFrameSizePx(context)
                    else defaultFrameSizePx(context, w, h)
                }
                "manual" -> {
                    // The config's width and height are in dp. For example, 300x100dp at density 3
                    // becomes 900x300 px.
                    val wDp = adSize.width ?: 0
                    val hDp = adSize.height ?: 0
                    if (wDp <= 0 || hDp <= 0) defaultFrameSizePx(context)
                    else {
                        val wPx = AppLovinSdkUtils.dpToPx(context, wDp)
                        val hPx = AppLovinSdkUtils.dpToPx(context, hDp)
                        defaultFrameSizePx(context, wPx, hPx)
                    }
                }
                "manual_height" -> {
                    // The first value from getWidthAndDensity becomes the width, truncated by
                    // toInt, and the config height in dp is converted to pixels. If that helper
                    // throws, the size falls back to the default.
                    val hDp = (adSize.height ?: 0).let { if (it <= 0) 0 else it }
                    if (hDp <= 0) defaultFrameSizePx(context)
                    else {
                        runCatching {
                            val (deviceWidth, _ /*density*/) = BannerAdBase.getWidthAndDensity(context)
                            defaultFrameSizePx(context, deviceWidth.toInt(), AppLovinSdkUtils.dpToPx(context, hDp))
                        }.getOrElse {
                            defaultFrameSizePx(context)
                        }
                    }
                }
                "manual_width" -> {
                    // A width over 10 is used directly as a pixel width, with no dp conversion as
                    // in "manual". A value from 1 to 10, or a negative one, takes the device width
                    // instead. For example, 360 gives 360 px, and 5 gives the device width. The
                    // height stays at the 250dp default.
                    val wParam = adSize.width
                    if (wParam == null || wParam == 0) {
                        defaultFrameSizePx(context)
                    } else {
                        runCatching {
                            val (deviceWidth, _) = BannerAdBase.getWidthAndDensity(context)
                            defaultFrameSizePx(context, if (wParam > 10) wParam else deviceWidth.toInt())
                        }.getOrElse { defaultFrameSizePx(context) }
                    }
                }
               "manual_height_with_ad_width" -> {
                   val hDp = (adSize.height ?: 0)
                   val wPx = viewSize?.width ?: 0

                    // Only zero is checked here. A negative dp height converts to a negative pixel
                    // height, which defaultFrameSizePx then turns back into the 250dp default.
                    if (hDp == 0 || wPx == 0) {
                        defaultFrameSizePx(context)
                    } else {
                        runCatching {
                            // Chuẩn dp -> px để đồng nhất với các nhánh khác
                            val hPx = AppLovinSdkUtils.dpToPx(context, hDp)
                            defaultFrameSizePx(context, wPx, hPx)
                        }.getOrElse { defaultFrameSizePx(context) }
                    }
                }
                else -> return defaultFrameSizePx(context)
            }
        } catch (e: Exception) {
            // This catches exceptions from branches that are outside runCatching, such as dpToPx
            // in "manual". resolveAdSize runs before the try, so its exceptions are not caught
            // here.
            defaultFrameSizePx(context)
        }
    }

    /**
     * Returns null when the screen name is null, when there is no repository instance, or when the
     * screen has no widget detail. Each of these makes getFrameSizePx use the default size.
     */
    suspend fun resolveAdSize(nameScreen: String?): IKAdSizeDto? {
        if (nameScreen == null) return null
        val repo = AdConfigRepository.getInstance() ?: return null
        return repo.getProdWidgetDetail(nameScreen)?.adSize
    }

    /**
     * Makes a listener for one screen. Each paid event goes to Adjust as "applovin_max_sdk"
     * revenue in USD with placement "banner_inline", and also to AdEvents with this screen's name.
     */
    fun paidRevenueListener(nameScreen: String) = MaxAdRevenueListener { ad ->
        Adjust.trackAdRevenue(
            AdjustAdRevenue("applovin_max_sdk").apply {
                setRevenue(ad.revenue, "USD")
                setAdRevenueNetwork(ad.networkName)
                setAdRevenueUnit(ad.adUnitId)
                setAdRevenuePlacement("banner_inline")
                setAdRevenueUnit(ad.adUnitId ?: "unknown")
            }
        )
        // A null network name from MAX is reported to AdEvents as "unknown".
        AdEvents.trackPaidImpression(
            adNetwork.value,
            ad.revenue,
            "USD",
            ad.adUnitId,
            ad.networkName ?: "unknown",
            "banner_inline",
            nameScreen
        )
    }

    /**
     * Launches on the main dispatcher, because the show path below adds and removes views. The
     * SupervisorJob keeps this coroutine out of coroutineScope's job.
     */
    override fun loadAdWithListener(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
        coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            _loadAdWithListener(screen, adView, adsListener, showAdListener)
        }
    }

    /** The best unexpired cached banner for [screen], taken out of the cache, or null. */
    private suspend fun getAdForShow(screen: String, keepLast: Boolean): IKSdkBaseLoadedAd? = awaitAd(8)

    /**
     * Reports FAIL_CACHE with "Cant get ad" when no ad is returned. Otherwise it passes the ad to
     * showLoadedAd with an empty script name.
     */
    private suspend fun _loadAdWithListener(
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2,
    ) {
        val adReady = getAdForShow(screen, false)
        if (adReady == null) {
            adsListener.onAdFailed(
                adNetworkName(),
                screen,
                "",
                IKAdError(IKSdkErrorCode.FAIL_CACHE.code, "Cant get ad")
            )
            return
        }
        showLoadedAd(adReady, adsListener, "", screen, adView, showAdListener)
    }

    /**
     * Works the same way as loadAdWithListener, but for the BannerInlineEventTracker and
     * InlineBannerListener pair.
     */
    override fun loadAdWithParams(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: BannerInlineEventTracker,
        showAdListener: InlineBannerListener
    ) {
        coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            _loadBannerWithListener(screen, adView, adsListener, showAdListener)
        }
    }

    /**
     * This path sets only the revenue listener and then swaps the view in. It installs no
     * AdResponseListener, so clicks and impressions are not forwarded here, and it leaves the
     * layout params from the load unchanged.
     */
    private suspend fun _loadBannerWithListener(
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: BannerInlineEventTracker,
        showAdListener: InlineBannerListener,
    ) {
        val adReady = getAdForShow(screen, false)
        if (adReady == null) {
            adsListener.onAdFailed(
                adNetworkName(),
                screen,
                "",
                IKAdError(IKSdkErrorCode.FAIL_CACHE.code, "Cant get ad")
            )
            return
        }
        (adReady.loadedAd as MaxAdView?)?.setRevenueListener(paidRevenueListener(screen))
        // The old ad is destroyed and the layout cleared before the new view is added, so the slot
        // holds one banner.
        adView.destroyOldAd()
        adView.adViewLayout?.removeAllViews()
        adView.adViewLayout?.addView(adReady.loadedAd as MaxAdView?)
        showAdListener.onAdShowed(adReady)
    }

    /**
     * Sets the revenue listener and installs an AdResponseListener that forwards dismiss,
     * impression and click to adsListener, tagged with the screen, scriptName and the ad's uuid.
     * It then swaps the view into the layout, centred.
     */
    override fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener2,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowListener2
    ) {

        val maxAdView = adReady.loadedAd as MaxAdView?
        maxAdView?.setRevenueListener(paidRevenueListener(screen))

        log("showAdWithAdObject start show")
        // Each override calls super first, so the interface's default behaviour still runs before
        // the event is forwarded.
        adReady.listener = object : AdResponseListener {
            override fun onAdDismissed() {
                super.onAdDismissed()
                adsListener.onAdClosed(adNetworkName(), screen, scriptName, adReady.uuid)
            }
            override fun onAdImpression() {
                super.onAdImpression()
                adsListener.onAdImpression(adNetworkName(), screen, scriptName, adReady.uuid)
            }
            override fun onAdClicked() {
                super.onAdClicked()
                adsListener.onAdClicked(adNetworkName(), screen, scriptName, adReady.uuid)
            }
        }

        log("showAdWithAdObject start show $screen")

        // Any exception from destroying, clearing, adding the view or the listener calls is
        // reported as SHOWING_FAIL rather than thrown. For example, Android's addView throws
        // IllegalStateException if the view still has a parent.
        runCatching{
            adView.destroyOldAd()
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView((adReady.loadedAd as MaxAdView?)?.apply {
                // Gravity is centred only when the params are FrameLayout.LayoutParams, which is
                // what loadAd sets. A failure while doing this is swallowed, so the view is still
                // added.
                runCatching {
                    layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.CENTER
                    }
                }
            })
            showAdListener.onAdShowed(adReady)
            adsListener.onAdClosed(adNetworkName(), screen, scriptName, adReady.uuid)
            adsListener.onAdFailedWithCode(adNetworkName(), screen, scriptName, adReady.showPriority, adReady.uuid)
        }.onFailure {
            // The exception's message is passed on, or an empty string when it has none.
            adsListener.onAdFailed(
                adNetworkName(),
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, it.message ?: "")
            )
        }
    }

    /** Wraps a loaded banner view with the unit that loaded it, as the banner's load callback calls it. */
    fun createLoadedBanner(index: Int, adView: MaxAdView, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd = createLoadedAd(index, adView, adUnit)

    /** The network's load of one unit (see [loadAd]); the unit id is the unit's, trimmed. */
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
    ) = loadAd(coroutineScope, context, ikUnitDto, ikUnitDto.adUnitId?.trim().orEmpty(), screenName, 0, iSize, reCallLoad, adListener)

    /**
     * Reports every failure through onLoadListener.onAdFailed instead of throwing. It returns once
     * the MAX request has started, and the result arrives later through the MaxAdViewAdListener.
     * delayDto supplies the priorities for the loaded ad, and delayLoadTime is in seconds.
     */
    suspend fun loadAd(
        scope: CoroutineScope,
        context: Context,
        delayDto: IKAdUnitDto?,
        adUnitId: String,
        preloadNameScreen: String?,
        delayLoadTime: Int,
        viewSize: IKSdkViewSize?,
        checkResumed: Boolean,
        onLoadListener: AdLoadCallback?,
    ) {
        withContext(Dispatchers.Default) {
            // A null screen name is checked first and a blank unit id second. Each returns before
            // any view is created.
            if (preloadNameScreen == null) {
                onLoadListener?.onAdFailed(
                    adNetworkName(),
                    preloadNameScreen,
                    IKAdError(message = "Name screen is null")
                )
                return@withContext
            }
            if (adUnitId.isBlank()) {
                onLoadListener?.onAdFailed(
                    adNetworkName(),
                    preloadNameScreen,
                    IKAdError(message = "ad unit id is blank")
                )
                return@withContext
            }
            // For example, a delayLoadTime of 3 waits 3000 ms. A negative value returns at once,
            // because delay does nothing for a non-positive time.
            if (delayLoadTime != 0) delay((delayLoadTime).times(1000).toLong())
            try {
                // The size is resolved before onAdStartLoad is called. An exception from
                // resolveAdSize escapes getFrameSizePx and ends up in this method's catch as a
                // load failure.
                val (widthPx, heightPx) = getFrameSizePx(context, preloadNameScreen, viewSize)
                onLoadListener?.onAdStartLoad(adNetworkName(), preloadNameScreen, adUnitId)
                // Views must be created on the main thread
                withContext(Dispatchers.Main) {
                    val adView = MaxAdView(adUnitId, context)
                    // The view gets a fixed pixel size and centre gravity. showLoadedAd only
                    // re-centres params that are FrameLayout.LayoutParams.
                    adView.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx).apply {
                        gravity = Gravity.CENTER
                    }
                    adView.setRevenueListener(paidRevenueListener(preloadNameScreen))
                    adView.setListener(object : MaxAdViewAdListener {
                        override fun onAdLoaded(ad: MaxAd) {
                            // Without a unit DTO, both adPriority and showPriority default to 0.
                            val ikLoadedAd = IKSdkBaseLoadedAd(nameValue = adView).apply {
                                this.unitId = adUnitId
                                this.dto = delayDto
                                this.adPriority = delayDto?.adPriority ?: 0
                                this.showPriority = delayDto?.showPriority ?: 0
                            }
                            onLoadListener?.onAdLoaded(adNetworkName(), ikLoadedAd)
                        }

                        // The failed view is destroyed and never handed out. MAX's error code and
                        // message are passed on, and the adUnitId parameter here shadows the outer
                        // one.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            adView.destroy()
                            onLoadListener?.onAdFailed(adNetworkName(), preloadNameScreen, IKAdError(error.code, error.message))
                        }

                        // Display, click, expand and collapse events are ignored at load time.
                        override fun onAdClicked(ad: MaxAd) {}
                        override fun onAdDisplayed(ad: MaxAd) {}
                        override fun onAdHidden(ad: MaxAd) {}
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                        override fun onAdExpanded(ad: MaxAd) {}
                        override fun onAdCollapsed(ad: MaxAd) {}
                    })
                    // Starts the asynchronous request. The outcome arrives through the listener
                    // set above.
                    adView.loadAd()
                }
            }catch (e: Exception){
                // The exception's message is reported, or an empty string when it has none.
                onLoadListener?.onAdFailed(
                    adNetworkName(),
                    preloadNameScreen,
                    IKAdError(message = e.message ?: "")
                )
            }
        }

    }

    // ─── the MAX banner's names in its older form (AdLoadWorker: AdLoadFailLog, DelayedSdkInit) ───
    fun createAd(index: Int, adView: MaxAdView, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd = createLoadedBanner(index, adView, adUnit)

    /** The load without the wait for AppLovin's init, which the delayed load (DelayedSdkInit) runs after its wait. */
    fun loadAd(scope: CoroutineScope, adapterDto: IKAdapterDto, listener: AdLoadListener) = super.showDelayedAd(scope, adapterDto, listener)

    /** [loadAd] under the name of the delayed load (DelayedLoadTask) that runs it after its wait. */
    fun superLoadAd(scope: CoroutineScope, adapterDto: IKAdapterDto, listener: AdLoadListener) = loadAd(scope, adapterDto, listener)
}
