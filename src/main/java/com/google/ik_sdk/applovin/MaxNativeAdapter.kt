/*
 * Adapts AppLovin MAX native ads to the SDK's native ad provider, covering loading, revenue
 * reporting and rendering into the widget layouts. A load goes straight through the base provider,
 * or is deferred to a coroutine when AppLovin has not finished initializing. loadCoreAd checks the
 * unit id and the cache, then starts a MaxNativeAdLoader. The loader and its listeners share Ref
 * holders for the session and the loaded ad, and the session timeout is started last. To show an
 * ad, buildNativeAdView binds the layout's views to a MaxNativeAdView, or a coroutine helper takes
 * over the show; revenue goes to Adjust and AdEvents once showLoadedAd attaches a revenue
 * listener.
 */
package com.google.ik_sdk.applovin

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.nativead.NativeAdProvider
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import adobject.AdObjectHolder
import com.google.ik_sdk.tracking.AdEvents
import res.ViewIds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Passes AD_MAX to the base provider; the overrides below add the MAX-specific steps for loading
 * and showing.
 */
class MaxNativeAdapter : NativeAdProvider(AdNetwork.AD_MAX) {

    override fun loadAdInScope(
        coroutineScope: CoroutineScope,
        ad: IKAdapterDto,
        listener: AdLoadListener
    ) {
        // The flag is read once, at call time, so a load that starts just before init completes
        // still takes the deferred path.
        if (AppLovinHelper.initialized) {
            super.loadAdInScope(coroutineScope, ad, listener)
        } else {
            // When AppLovin is not initialized yet, the load is handed to delayedShowCoroutine.
            // Passing a fresh SupervisorJob makes it the parent, so cancelling coroutineScope does
            // not cancel this coroutine, and a failure inside it does not cancel the scope.
            coroutineScope.launch(SupervisorJob()) {
                delayedShowCoroutine(coroutineScope, ad, listener)
            }
        }
    }

    /** The network load itself, without the wait for AppLovin's init: the delayed load runs it. */
    fun load(scope: CoroutineScope, ad: IKAdapterDto, listener: AdLoadListener) = super.loadAdInScope(scope, ad, listener)

    /**
     * Each call returns a new listener bound to one placement, so every paid event from the loader
     * it is set on carries that screen name.
     */
    fun createRevenueListener(placement: String): MaxAdRevenueListener {
        return MaxAdRevenueListener { ad: MaxAd ->
            reportRevenue(placement, ad)
        }
    }

    /**
     * Sends one paid event to Adjust and one to AdEvents, both in USD with the placement type
     * fixed to native; only AdEvents receives the screen placement.
     */
    private fun reportRevenue(placement: String, ad: MaxAd) {
        AdjustAdRevenue("applovin_max_sdk").apply {
            setRevenue(ad.revenue, "USD")
            setAdRevenueNetwork(ad.networkName)
            setAdRevenueUnit(ad.adUnitId)
            setAdRevenuePlacement("native")
            // This later setter overrides the one above, so a null ad unit id reaches Adjust as
            // unknown.
            setAdRevenueUnit(ad.adUnitId ?: "unknown")
        }.run(Adjust::trackAdRevenue)
        // networkName falls back to unknown here, while adUnitId is passed as it is.
        AdEvents.trackPaidImpression(
            adType(),
            ad.revenue,
            "USD",
            ad.adUnitId,
            ad.networkName ?: "unknown",
            "native",
            placement
        )
    }

    /**
     * Rejects the request before any network call when the unit id is blank or, for a non-preload
     * request, a cached ad is already ready. Otherwise it starts one MAX load and starts the
     * session timeout. Results arrive through the listeners set on the loader, not through a
     * return value.
     */
    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        context: Context,
        ad: IKAdUnitDto,
        adsId: String,
        screenName: String,
        index: Int,
        viewSize: IKSdkViewSize,
        isPreload: Boolean,
        loadCallback: AdLoadCallback
    ) {
        log("loadCoreAd pre start")
        // Null and whitespace-only ids both end up blank; for example "  " trims to "" and fails
        // the check below.
        val unit = ad.adUnitId?.trim() ?: ""

        if (unit.isBlank()) {
            loadCallback.onAdFailed(
                adType(),
                error = IKAdError(
                    IKSdkErrorCode.NO_DATA_TO_LOAD_AD
                )
            )

            log("loadCoreAd unit empty")
            return
        }

        // Preloads skip this check and can still add to the cache; a missing priority or cache
        // size counts as 0.
        if (!isPreload && isCachedAdReady(ad.adPriority ?: 0, ad.cacheSize ?: 0, 8)) {
            loadCallback.onAdFailed(
                adType(),
                error = IKAdError(
                    IKSdkErrorCode.READY_CURRENT_AD
                )
            )

            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")
        // Shared holders: the load result listener and the loader callback read and update each other's state
        val session = Ref.ObjectRef<LoadSession?>()
        session.element = LoadSession(adType(), ad, loadCallback)
        val loadedAd = Ref.ObjectRef<Any?>()
        val core = Ref.ObjectRef<LoadResultListener?>()
        core.element = LoadResultListener(
            loadedAd, this, index, ad, session, scope, adsId
        )
        // A new loader is created for each request; it is started here and also handed to
        // NativeAdListener.
        val loader = MaxNativeAdLoader(unit, context)

        // Set before loadAd, so the listener is in place when the load reports back.
        loader.setNativeAdListener(NativeAdListener(core, loader, this, loadedAd))
        loader.loadAd()

        // Started after the load request is issued; the ?. call skips it when the session holder
        // is null.
        session.element?.onTimeout(this, adsId)
    }

    override fun showWithDisplayAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
        // Runs on the main dispatcher because the show works with view objects, and the separate
        // SupervisorJob keeps its failure from cancelling coroutineScope.
        coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            ShowCachedAdCoroutine2(
                this@MaxNativeAdapter, adsListener, screen, adLayout, adView, showAdListener
            )
        }
    }

    /**
     * Renders an ad that has already been loaded, after attaching revenue reporting for this
     * screen to its loader. Stale views are detached, a MaxNativeAdView is built and swapped into
     * adViewLayout, and any failure is reported through both listeners.
     */
    override fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener2,
        scriptName: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowListener2
    ) {
        (adReady.loadedAd as LoadResult?)?.loader?.setRevenueListener(createRevenueListener(screen))

        log("showAdWithAdObject start show")

        // Later events for this ad go through ShowEventForwarder, tagged with this screen and
        // scriptName.
        adReady.listener =
            ShowEventForwarder(
                adsListener,
                this@MaxNativeAdapter,
                screen,
                scriptName,
                adReady,
            )

        log("showAdWithAdObject start show $screen")

        // Each detach step is wrapped, so an exception there does not stop the new view from being
        // built.
        runCatching {
            ((adLayout.parent) as? MaxNativeAdView)?.removeView(
                adLayout
            )
        }.also {
            // Runs whether or not the removeView above threw, since also runs after both success
            // and failure.
            runCatching { (adView.parent as? IKWidgetAdViewCore)?.destroyAd() }
            adView.destroyOldAd()
        }
        val nativeAdView = buildNativeAdView(
            adLayout.context, adReady.loadedAd as LoadResult?, adLayout
        )

        // Null means there was no LoadResult or no application context; both listeners then get
        // VIEW_GROUP_NULL and nothing is attached.
        if (nativeAdView == null) {
            adsListener.onAdFailed(
                adType(),
                screen,
                scriptName,
                error = IKAdError(
                    IKSdkErrorCode.VIEW_GROUP_NULL
                )
            )
            showAdListener.onAdShowFail(
                IKAdError(
                    IKSdkErrorCode.VIEW_GROUP_NULL
                )
            )
            return
        }
        // removeAllViews leaves only the new native view in the layout. Any exception while
        // attaching or notifying is reported as SHOWING_FAIL with its message, or an empty message
        // when it has none.
        runCatching {
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView(nativeAdView)
            showAdListener.onAdShowed(adReady)
            adsListener.onAdClosed(adType(), screen, scriptName, adReady.uuid)
            adsListener.onAdFailedWithCode(
                adType(), screen, scriptName, adReady.showPriority, adReady.uuid
            )
        }.onFailure {
            adsListener.onAdFailed(
                adType(),
                screen,
                scriptName,
                error = IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, it.message?:"")
            )
        }
    }

    /**
     * A holder with no ad fails at once with NOT_VALID_ADS_TO_SHOW and an empty scriptName;
     * otherwise ShowWidgetAdLambda runs in a coroutine with its own SupervisorJob.
     */
    override fun show(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adObject: AdObjectHolder,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
        val resultAd = adObject.adObject
        if (resultAd == null) {
            adsListener.onAdFailed(
                adType(),
                screen,
                "",
                IKAdError(
                    IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
                )
            )
            showAdListener.onAdShowFail(
                IKAdError(
                    IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
                )
            )
            return
        }

        coroutineScope.launch(SupervisorJob()) {
            // adView is cast to IkmWidgetAdView, so any other IKWidgetAdViewCore throws
            // ClassCastException inside this coroutine rather than in the caller.
            ShowWidgetAdLambda(
                this@MaxNativeAdapter, adObject, adsListener, screen, showAdListener, adLayout,
                adView as IkmWidgetAdView
            )(this)
        }
    }

    companion object {

        /**
         * Returns null when there is no load result or no application context. Otherwise it makes
         * sure a Button call to action exists, detaches adLayout from any old parent, binds the
         * layout's view ids and renders the ad into a new MaxNativeAdView.
         */
        fun buildNativeAdView(
            c: Context,
            wrap: LoadResult?,
            adLayout: IkmWidgetAdLayout
        ): MaxNativeAdView? {
            wrap ?: return null
            val context = WeakReference(c.applicationContext).get() ?: return null
            val isCta = adLayout.callToActionView is Button


            // MAX binds the call to action to a Button; a hidden one proxies clicks from the layout's own view
            val cta = if (isCta) adLayout.callToActionView
            else {
                (adLayout.findViewById<View>(ViewIds.applovinBtnCallAction) as? Button) ?: Button(c).also { btn ->
                    btn.id = ViewIds.applovinBtnCallAction
                    // Clicks on the layout's own call-to-action view are forwarded to the hidden
                    // Button that MAX binds; a Button found by id is reused without adding these
                    // again.
                    adLayout.callToActionView?.setOnClickListener { btn.performClick() }
                    // WidgetCtaWatcher receives the text that is set on the hidden Button.
                    btn.addTextChangedListener(WidgetCtaWatcher(adLayout))
                    btn.visibility = View.INVISIBLE
                    // A 1x1 size and INVISIBLE keep the Button in the layout while unseen.
                    adLayout.addView(btn, ViewGroup.LayoutParams(1, 1))
                }
            }

            // An Android view can have only one parent, so adLayout is detached before the new ad
            // view takes it; errors here are ignored.
            try {
                adLayout.parent?.let { p ->
                    if (p is ViewGroup) {
                        p.removeView(adLayout)
                    }
                }
            } catch (_: Throwable) {}

            // Missing views bind as id 0; for example, a layout with no bodyView gives
            // setBodyTextViewId(0).
            val builder = MaxNativeAdViewBinder.Builder(adLayout).setTitleTextViewId(
                adLayout.titleView?.id ?: 0
            ).setBodyTextViewId(adLayout.bodyView?.id ?: 0).setIconImageViewId(
                adLayout.iconView?.id ?: 0
            ).setMediaContentViewGroupId(
                adLayout.mediaView?.id ?: 0
            ).setCallToActionButtonId(cta?.id ?: 0)

            var viewBinder = builder.build()

            // Both mix views start hidden, and only the branch below can show one.
            adLayout.mediaMixView?.visibility = View.GONE
            adLayout.mediaMixViewVideo?.visibility = View.GONE

            // In a mixed icon-and-media layout, an ad with no icon hides the icon view and shows
            // its media in a mix view, with mediaMixViewVideo preferred over mediaMixView.
            if (adLayout.isMixIconAndMediaView && wrap.maxAd.nativeAd?.icon == null) {

                val iconView = adLayout.iconView as? ImageView
                iconView?.visibility = View.GONE

                val mediaView = adLayout.mediaMixViewVideo ?: adLayout.mediaMixView
                mediaView?.visibility = View.VISIBLE

                // The binder is rebuilt because the media content id now points at the chosen mix
                // view.
                viewBinder = MaxNativeAdViewBinder.Builder(
                    adLayout
                ).setTitleTextViewId(adLayout.titleView?.id ?: 0).setBodyTextViewId(
                    adLayout.bodyView?.id ?: 0
                ).setIconImageViewId(adLayout.iconView?.id ?: 0).setMediaContentViewGroupId(
                    mediaView?.id ?: 0
                ).setCallToActionButtonId(cta?.id ?: 0).build()
            }

            val nativeAdView = MaxNativeAdView(viewBinder, context)
            // Rendering uses the loader and MaxAd that are held together in the LoadResult.
            wrap.loader.render(nativeAdView, wrap.maxAd)
            return nativeAdView
        }
    }
}

/** The MAX native loader under the name the native full-screen controller builds it by. */
typealias AdMaxLoader = MaxNativeAdapter
