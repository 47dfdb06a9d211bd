package com.google.ik_sdk.banner

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The banner's network-event listener under the name its show listener (banner.BannerAdListener) gives it. */
typealias BannerLoader = AdEventListener2

/**
 * Base for banner loaders: subclasses must supply showLoadedAd, while loadAdInternal does nothing
 * unless overridden.
 */
/** The banner network adapter under the name of the backup banner's load listener. */
typealias BannerAdAdapter = BannerAdBase

abstract class BannerAdBase(
    adNetwork: AdNetwork
) : AdLoader2(adNetwork = adNetwork) {

    override val adType: String = "banner"

    /** The banner kind ("banner", "banner_inline", ...) that the log name carries. */
    open fun getType(): String = adType

    val variant: String get() = getType()
    /**
     * Computed on each read from type and variant, e.g. variant x gives "banner_x".
     */
    override val logName: String get() = "${adType}_${variant}"

    abstract fun loadAdWithParams(scope: CoroutineScope, preloadName: String, adView: IKWidgetAdViewCore, listener: BannerInlineEventTracker, callback: InlineBannerListener)
    abstract fun loadAdWithListener(scope: CoroutineScope, gId: String, widgetView: IKWidgetAdViewCore, listener: AdEventListener2, callback: AdShowListener2)

    /** The show of the network's ready banner (a backup's, once loaded): [loadAdWithListener]. */
    fun showAvailableAd(scope: CoroutineScope, imgName: String, adView: IKWidgetAdViewCore, listener: AdEventListener2, showListener: AdShowListener2) =
        loadAdWithListener(scope, imgName, adView, listener, showListener)


    /**
     * dimension and size are ignored; the result is the width-and-density pair, computed on
     * Dispatchers.Default.
     */
    open suspend fun loadAd(context: Context, dimension: String, size: IKSdkViewSize): Any =
        withContext(Dispatchers.Default) {
            getWidthAndDensity(context)
        }

    open suspend fun loadAdInternal(
        context: Context,
        adUnit: IKAdUnitDto,
        config: IKSdkProdWidgetDetailDto,
        container: IKWidgetAdViewCore,
        tag: String,
        tracker: AdEventListener2,
        callback: AdShowListener2
    ) {
        // no-op
    }

    /**
     * Loads the units of [adapterDto] for this network, in [coroutineScope]; [listener] hears the
     * outcome. A network whose SDK starts late (Playgap) delays this.
     */
    open fun showDelayedAd(coroutineScope: CoroutineScope, adapterDto: IKAdapterDto, listener: AdLoadListener) {
        coroutineScope.launch {
            val context = IKSdkApplication.context()
                ?: return@launch listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            loadAdapter(coroutineScope, context, adapterDto, "", listener)
        }
    }

    /** A banner unit's load, with the network's own load ([loadCoreAd]) unless the network overrides it. */
    open suspend fun loadBannerAd(
        coroutineScope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, screen: String, tag: String,
        position: Int, size: IKSdkViewSize, isEnabled: Boolean, callback: AdLoadCallback,
    ) = loadCoreAd(coroutineScope, context, adUnitDto, screen, tag, position, size, isEnabled, callback)

    /** The inline banner's show: the banner's show with the inline tracker and listener. */
    fun showLoadedInlineAd(
        ad: IKSdkBaseLoadedAd, tracker: BannerInlineEventTracker, tag: String, imgName: String,
        container: IKWidgetAdViewCore, callback: InlineBannerListener
    ) = showLoadedAd(ad, tracker, tag, imgName, container, callback)

    /** A cached banner's show ([showAd]: a null ad fails with NOT_VALID_ADS_TO_SHOW), inline or with the banner's listeners. */
    fun showInlineBanner(
        ad: IKSdkBaseLoadedAd?, tracker: BannerInlineEventTracker, tag: String, imgName: String,
        container: IKWidgetAdViewCore, callback: InlineBannerListener
    ) = showAd(ad, unitName, tracker, callback, container, tag, imgName)

    fun showBanner(
        ad: IKSdkBaseLoadedAd?, tracker: AdEventListener2, tag: String, imgName: String,
        container: IKWidgetAdViewCore, callback: AdShowListener2
    ) = showAd(ad, unitName, tracker, callback, container, tag, imgName)

    /** After a failed load ([error] from [adNetwork]): shows a cached banner that fits the widget's size, else fails. */
    suspend fun showCachedAdSuspend(
        adUnitId: String, callback: AdEventListener2, placement: String, adView: IKWidgetAdViewCore,
        listener: AdShowListener2, adNetwork: String, error: IKAdError
    ) = ShowCachedAdSuspend(this, adUnitId, callback, placement, adView, listener, adNetwork, error).run()

    /**
     * Puts the loaded banner [view] in the widget's ad layout and reports the show; [prepare] first
     * hooks the network's own listener. Without a view or a layout the show fails with VIEW_AD_NULL.
     */
    protected fun <V : View> showBannerView(
        view: V?, ad: IKSdkBaseLoadedAd, tracker: AdEventListener2, tag: String, imgName: String,
        container: IKWidgetAdViewCore, callback: AdShowListener2, prepare: (V) -> Unit = {}
    ) {
        val layout = container.adViewLayout
        if (view == null || layout == null) {
            tracker.onAdFailed(unitName, imgName, tag, IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            return
        }
        prepare(view)
        (view.parent as? ViewGroup)?.removeView(view)
        layout.removeAllViews()
        layout.addView(view)
        container.hideShimmer()
        tracker.onAdShowed(unitName, imgName, tag, ad.uuid)
        callback.onAdShowed(ad)
    }

    abstract fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        tracker: AdEventListener2,
        tag: String,
        imgName: String,
        container: IKWidgetAdViewCore,
        callback: AdShowListener2
    )

    fun showAd(
        ad: IKSdkBaseLoadedAd?, tag: String, tracker: AdEventListener2, callback: AdShowListener2,
        container: IKWidgetAdViewCore, positionKey: String, imgName: String
    ) {
        // A null ad is reported to both tracker and callback as NOT_VALID_ADS_TO_SHOW, and nothing
        // is shown.
        if (ad != null) {
            logMessage("showAd pre start show $imgName")
            showLoadedAd(ad, tracker, positionKey, imgName, container, callback)
        } else {
            logMessage("showAd not valid Ad2")
            val code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            tracker.onAdFailed(tag, imgName, positionKey, IKAdError(code))
            callback.onAdShowFail(IKAdError(code))
        }
    }

    companion object {
        /**
         * Width is in pixels; divide by density for dp, e.g. 1080 px at density 2.75 is about 393
         * dp.
         */
        fun getWidthAndDensity(context: Context): Pair<Int, Float> {
            val metrics = context.resources.displayMetrics
            // Any exception while reading window metrics falls back to displayMetrics.widthPixels.
            val width = runCatching {
                val bounds =
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            // Use WindowManager for API 30+
                            val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                                ?.currentWindowMetrics
                            // Window bounds include areas under system bars; a missing
                            // WindowManager falls back to the display width.
                            windowMetrics?.bounds?.width() ?: metrics.widthPixels
                        }
                        else -> {
                            // Directly get width for API 29 and below
                            @Suppress("DEPRECATION")
                            metrics.widthPixels
                        }
                    }
                bounds
            }.getOrNull() ?: metrics.widthPixels

            val density = metrics.density
            return width to density
        }
    }

    /**
     * [loadAdInternal] as the collapsible banner's backup load calls it (AdLoadFailLog): a missing
     * widget detail loads with the widget's default settings.
     */
    @JvmName("loadBackupAdInternal")
    suspend fun loadAdInternal(
        activity: Context,
        adUnit: IKAdUnitDto,
        widgetDetail: IKSdkProdWidgetDetailDto?,
        widgetView: IKWidgetAdViewCore,
        handler: String,
        listener: AdEventListener2,
        callback: AdShowListener2
    ) = loadAdInternal(activity, adUnit, widgetDetail ?: IKSdkProdWidgetDetailDto(), widgetView, handler, listener, callback)

    /**
     * Loads [adUnit] for [screen] at [size] (the network's default size when null) and keeps the banner
     * for the show; [listener] hears loaded or the error (the backup loads of loadBannerCoroutine and
     * BannerInlineShowAction, whose listener then shows it).
     */
    fun loadAd(scope: CoroutineScope, context: Context, screen: String, adUnit: IKAdUnitDto, size: IKSdkViewSize?, listener: AdLoadListener) {
        scope.launch {
            loadBannerAd(scope, context, adUnit, screen, screen, 1, size ?: IKSdkViewSize(), false, object : AdLoadCallback {
                override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
                    if (ad == null) return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    scope.launch { saveLoadedAd(ad); listener.onAdLoaded() }
                }

                override fun onLoadFailed(adNetwork: String, error: IKAdError) =
                    if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) listener.onAdLoaded() else listener.onAdLoadFail(error)
            })
        }
    }

    /** [loadAd] under the name of the inline backup's show interface ([IAppBanner]). */
    fun show(scope: CoroutineScope, context: Context, placement: String, adUnit: IKAdUnitDto, size: IKSdkViewSize, listener: AdLoadListener) =
        loadAd(scope, context, placement, adUnit, size, listener)
}

/** A banner network loader under the name of the inline backup's show interface (BannerInlineShowAction). */
typealias IAppBanner<T> = BannerAdBase
