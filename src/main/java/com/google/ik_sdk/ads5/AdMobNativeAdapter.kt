/*
 * Adapts AdMob native ads to the SDK's widget layer, covering loading, display and revenue
 * reporting. Loading goes through loadCoreAd, which checks the unit ID and the adapter's cache,
 * then builds an AdLoader. The loaded ad and the load outcome pass through Ref boxes shared by
 * NativeLoadCallback, CoreAdLoadListener and the LoadSession timeout. Display enters through show,
 * which launches AdShowFlow, or showWithDisplayAdView, which launches ShowCachedNativeAdCoroutine.
 * showLoadedAd binds a loaded NativeAd's assets into a new NativeAdView that wraps the caller's
 * IkmWidgetAdLayout. Paid events from a shown ad send the same revenue to AdEvents and to Adjust.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.core.BlockRunner
import com.google.ik_sdk.core.ScopedBlockRunner
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.nativead.NativeAdProvider
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import adobject.AdObjectHolder
import transform.MarginTransform
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Fixes the provider's network to AdNetwork.AD_MOB. The ads cache it inherits is exposed through
 * getAdList and checked by loadCoreAd before any new request.
 */
class AdMobNativeAdapter: NativeAdProvider(AdNetwork.AD_MOB){
    override suspend fun loadAd(
        coroutineScope: CoroutineScope,
        context: Context,
        dto: IKAdUnitDto,
        screen: String,
        adName: String,
        showPriority: Int,
        adsSize: IKSdkViewSize,
        revoke: Boolean,
        callback: AdLoadCallback,
    ) {
        // Only the arguments loadCoreAd accepts are forwarded; adName and adsSize are not passed
        // on.
        loadCoreAd(
            adapter = this,
            coroutineScope = coroutineScope,
            context = context,
            dto = dto,
            screenTag = screen,
            showPriority = showPriority,
            revoke = revoke,
            callback = callback
        )
    }

    override fun showWithDisplayAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
        // Passing a fresh SupervisorJob in the context makes it the parent of the launched
        // coroutine, so cancelling coroutineScope's own Job does not cancel this display.
        // Dispatchers.Main keeps the view work on the UI thread.
        coroutineScope.launch(
            context = SupervisorJob() + Dispatchers.Main,
            block = ScopedBlockRunner(
                ShowCachedNativeAdCoroutine(
                    adapter = this,
                    adsListener = adsListener,
                    screen = screen,
                    adLayoutFallback = adLayout,
                    adView = adView,
                    showAdListener = showAdListener
                )
            )
        )
    }

    /**
     * Binds a loaded ad into the widget synchronously and reports the result to both listeners. It
     * creates no coroutine, so it must be called on the UI thread.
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
        (adReady.loadedAd as NativeAd?)?.setOnPaidEventListener(
            (adReady.loadedAd as NativeAd?)?.let {
                // The listener captures this ad, its unit ID and the screen. A null unitId is
                // reported as "unknown".
                createPaidEventListener(
                    ad = it,
                    adUnitId = adReady.unitId ?: "unknown",
                    screen = screen
                )
            }
        )
        log("showAdWithAdObject start show")
        // Replaces any earlier listener on adReady, so later events for this ad go to the current
        // screen and script.
        adReady.listener = WidgetAdEventListener(
            adsListener,
            this,
            screen,
            scriptName,
            adReady,
        )
        log("showAdWithAdObject start show $screen")

        // A view that already has a parent cannot be added elsewhere, so adLayout is detached from
        // any NativeAdView left over from an earlier show before it is re-added further down.
        // Failures are ignored so that showing can go on.
        try {
            (adLayout.parent as? NativeAdView)?.removeView(adLayout)
        } catch (e: Throwable) {
            // No-op
        }
        try {
            (adView.parent as? IKWidgetAdViewCore)?.destroyAd()
        } catch (e: Throwable) {
            // No-op
        }
        // Clears the widget's previous ad before the new view is built and attached.
        adView.destroyOldAd()
        val ctx = adLayout.getContext()
        val nativeAd = adReady.loadedAd as NativeAd?
        val appContext =
            if (nativeAd == null || (nativeAd.headline == null && nativeAd.body == null)) null
            else WeakReference(ctx.applicationContext).get()

        // No view is built, and VIEW_AD_NULL is reported below, when there is no ad, when the ad
        // has neither headline nor body, or when appContext is null.
        val nativeAdView = if (nativeAd == null || appContext == null) null else {
            NativeAdView(appContext).apply {
                // The slot stays null when setupMediaView does not return an AdMob MediaView. In
                // mix mode it may be replaced further down.
                mediaView =
                    (adLayout.mediaView?.setupMediaView(AdNetwork.AD_MOB) as? MediaView)

                // Each asset view must be assigned before setNativeAd, which is called further
                // down, so these assignments come first.
                headlineView = adLayout.titleView
                bodyView = adLayout.bodyView
                callToActionView = adLayout.callToActionView
                iconView = adLayout.iconView
                (headlineView as? TextView)?.text = nativeAd.headline
                // A missing text asset hides its view with GONE. A present one shows the view and
                // sets its text only when it is a TextView. The call-to-action, price and store
                // follow the same rule.
                if (nativeAd.body == null) {
                    bodyView?.visibility = View.GONE
                } else {
                    bodyView?.visibility = View.VISIBLE
                    (bodyView as? TextView)?.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    callToActionView?.visibility = View.GONE
                } else {
                    callToActionView?.visibility = View.VISIBLE
                    (callToActionView as? TextView)?.text =
                        nativeAd.callToAction
                }
                // Records whether an icon image was actually applied. Mix mode below uses this to
                // decide whether the icon slot is given to media.
                var isSetIcon = false
                // A missing icon uses INVISIBLE rather than GONE, so the icon keeps its space in
                // the layout.
                if (nativeAd.icon == null) {
                    iconView?.visibility = View.INVISIBLE
                } else {
                    // A positive roundIcon routes the icon through Glide with MarginTransform,
                    // skipping the memory cache and downsampling AT_MOST. Otherwise the drawable
                    // is set directly.
                    if(adLayout.roundIcon > 0 ) {
                        runCatching {
                            (iconView as? ImageView)?.also { imageView ->
                                Glide.with(imageView)
                                    .load(nativeAd.icon?.drawable)
                                    .transform(MarginTransform(adLayout.roundIcon))
                                    .skipMemoryCache(true)
                                    .downsample(DownsampleStrategy.AT_MOST)
                                    .into(imageView)
                            }
                        }.onSuccess {
                            // Set when building and starting the Glide request does not throw.
                            // Glide delivers the image to the view asynchronously.
                            isSetIcon = true
                        }.onFailure {
                            // Falls back to setting the raw drawable when the Glide path throws.
                            // Without a drawable, isSetIcon stays false.
                            if(nativeAd.icon?.drawable != null) {
                                (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                                isSetIcon = true
                            }
                        }
                    }else{
                        if(nativeAd.icon?.drawable != null) {
                            (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                            isSetIcon = true
                        }
                    }
                    // An icon that was not set keeps whatever visibility the layout gave it.
                    if(isSetIcon) iconView?.visibility = View.VISIBLE
                }
                starRatingView = adLayout.starRatingView
                priceView = adLayout.priceView
                storeView = adLayout.storeView
                advertiserView = adLayout.advertiserView
                if (nativeAd.price == null) {
                    priceView?.visibility = View.GONE
                } else {
                    priceView?.visibility = View.VISIBLE
                    (priceView as? TextView)?.text = nativeAd.price
                }
                if (nativeAd.store == null) {
                    storeView?.visibility = View.GONE
                } else {
                    storeView?.visibility = View.VISIBLE
                    (storeView as? TextView)?.text = nativeAd.store
                }
                // A present rating is still hidden unless it is positive. For example, 4.5 shows
                // the text "4.5", while 0.0 hides the view with GONE.
                if (nativeAd.starRating == null) {
                    starRatingView?.visibility = View.GONE
                } else {
                    val rating = nativeAd.starRating.takeIf { it != null }?.toFloat() ?: 0f
                    if (rating > 0) {
                        (starRatingView as? TextView)?.text = rating.toString()
                        starRatingView?.visibility = View.VISIBLE
                    } else {
                        starRatingView?.visibility = View.GONE
                    }
                }
                // Ads are requested starting muted (see loadCoreAd). Here a video is set to the
                // layout's isMute value, and any error while doing so is swallowed.
                val videoController = nativeAd.mediaContent?.videoController.also {
                    if (it != null) {
                        if(it.hasVideoContent()) {
                            runCatching {
                                it.mute(adLayout.isMute)
                            }
                        }
                    }
                }

                // Both mix slots start hidden, so only the one chosen below becomes visible.
                adLayout.mediaMixView?.visibility = View.GONE
                adLayout.mediaMixViewVideo?.visibility = View.GONE
                // In mix mode the media takes the icon's place when no icon was set. For example,
                // with no icon and video content, mediaMixViewVideo becomes the media view; with
                // no icon and still media, mediaMixView is used. Without an icon or media, the
                // icon stays as an empty INVISIBLE slot.
                if (adLayout.isMixIconAndMediaView) {
                    if(!isSetIcon) {
                        iconView?.visibility = View.GONE
                        if (nativeAd.mediaContent != null) {
                            val mediaMixView =
                                if (videoController?.hasVideoContent() == true) adLayout.mediaMixViewVideo
                                else adLayout.mediaMixView
                            // This replaces the mediaView assigned earlier, so the native ad
                            // renders its media into the chosen mix slot.
                            mediaView =
                                (mediaMixView?.setupMediaView(AdNetwork.AD_MOB) as? MediaView)
                            mediaView?.visibility = View.VISIBLE
                            mediaMixView?.visibility = View.VISIBLE
                            applyMediaScaleType(this, mediaMixView)
                        } else {
                            adLayout.iconView?.visibility = View.INVISIBLE
                        }
                    }

                } else {
                    // Outside mix mode, the scale settings come from the regular media widget.
                    applyMediaScaleType(this, adLayout.mediaView)
                }

                // Called after all asset views have been assigned, so the views bound above are
                // the ones registered with this ad.
                setNativeAd(nativeAd)
                // use the call to action view as click-confirming view
                if (callToActionView != null) {
                    setClickConfirmingView(callToActionView)
                }

                // remove root from fallback
                try {
                    (adLayout.parent)?.also {
                        (it as? ViewGroup)?.removeView(adLayout)
                    }
                } catch (e: Throwable) {
                    // No-op
                }
                // add root to native
                addView(adLayout)
            }
        }

        // Both listeners receive the same VIEW_AD_NULL error when no view could be built.
        if (nativeAdView == null) {
            adsListener.onAdFailed(
                adapterName,
                screen,
                scriptName,
                IKAdError(
                    errorInfo = IKSdkErrorCode.VIEW_AD_NULL
                )
            )
            showAdListener.onAdShowFail(
                IKAdError(
                    errorInfo = IKSdkErrorCode.VIEW_AD_NULL
                )
            )
        } else {
            // Attaching replaces everything in adViewLayout. The listeners are notified only after
            // addView succeeds.
            runCatching {
                adView.adViewLayout?.removeAllViews()
                adView.adViewLayout?.addView(nativeAdView)
                showAdListener.onAdShowed(adReady)
                adsListener.onAdFailedWithCode(
                    adapterName,
                    screen,
                    scriptName,
                    adReady.showPriority,
                    adReady.uuid
                )
            }.onFailure {
                // Any failure while attaching or notifying is reported as SHOWING_FAIL, with the
                // throwable's message or "" when it has none.
                adsListener.onAdFailed(
                    adapterName, screen, scriptName, IKAdError(
                        IKSdkErrorCode.SHOWING_FAIL.code,
                        it.message ?: ""
                    )
                )
            }
        }
    }


    /**
     * Entry point for showing a held ad object. The actual flow runs in AdShowFlow.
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
        // A holder without an ad fails at once on both listeners with NOT_VALID_ADS_TO_SHOW, and
        // no coroutine is launched. The script name is passed as "".
        if (adObject.adObject == null) {
            adsListener.onAdFailed(
                adapterName,
                screen,
                "",
                IKAdError(
                    errorInfo = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
                )
            )
            showAdListener.onAdShowFail(
                IKAdError(
                    errorInfo = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
                )
            )
            return
        }

        // The new SupervisorJob detaches this coroutine from coroutineScope's Job. Because no
        // dispatcher is given, it runs on the scope's dispatcher.
        coroutineScope.launch(context = SupervisorJob(),
            block = ScopedBlockRunner(
                AdShowFlow(
                    this@AdMobNativeAdapter,
                    adObject,
                    adsListener,
                    screen,
                    showAdListener,
                    adLayout,
                    adView
                )
            )
        )
    }

    fun createPaidEventListener(
        ad: NativeAd?, adUnitId: String, screen: String
    ): OnPaidEventListener {
        // Each paid event converts micros to currency units by dividing by 1,000,000. For example,
        // 250000 micros becomes 0.25 in adValue's currency, and that same amount goes to both
        // trackers.
        return OnPaidEventListener { adValue ->
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                adValue.valueMicros.toDouble() / 1_000_000.0, adValue.currencyCode
            )

            val revenue = adValue.valueMicros.toDouble() / 1_000_000.0
            val currency = adValue.currencyCode
            // Falls back to "unknown" when the ad, its responseInfo or the mediation adapter class
            // name is null.
            val mediaSource = ad?.responseInfo?.mediationAdapterClassName ?: "unknown"
            AdEvents.trackPaidImpression(
                adapterName,
                revenue,
                currency,
                adUnitId,
                mediaSource,
                "native",
                screen,
            )

            // Placement and unit are set on the Adjust record before it is tracked, so they are
            // sent along with it.
            adjustAdRevenue.setAdRevenuePlacement("native")
            adjustAdRevenue.setAdRevenueUnit(adUnitId)
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }

    /**
     * The helpers here take the adapter as an explicit argument instead of reading it from an
     * instance.
     */
    companion object {

        /** The ads that [adapter] holds in its cache. */
        fun getAdList(adapter: AdMobNativeAdapter): ArrayList<IKSdkBaseLoadedAd> = adapter.ads

        /* Load API */

        suspend fun loadCoreAd(
            adapter: AdMobNativeAdapter,
            coroutineScope: CoroutineScope,
            context: Context,
            dto: IKAdUnitDto,
            screenTag: String,
            showPriority: Int,
            revoke: Boolean,
            callback: AdLoadCallback
        ) {
            adapter.log("loadCoreAd pre start")

            // Trimming turns a whitespace-only ID such as "  " into an empty string, which the
            // blank check then rejects with NO_DATA_TO_LOAD_AD.
            val adId = dto.adUnitId?.trim()

            if (adId.isNullOrBlank()) {
                callback.onLoadFailed(
                    adapter.adapterName,
                    IKAdError(
                        errorInfo = IKSdkErrorCode.NO_DATA_TO_LOAD_AD,
                    )
                )
                adapter.log("loadCoreAd unit empty")
                return
            }

            // the cache is only consulted when the load is not a revoke
            val checkCache = !revoke && adapter.checkCache(
                maxPriority = dto.adPriority ?: 0,
                maxRequest = dto.cacheSize ?: 0,
                type = 8
            )
            // A missing adPriority or cacheSize is treated as 0. When the check passes, the
            // request is refused with READY_CURRENT_AD and no network load starts.
            if (checkCache) {
                SdkLogger.logDebug("cnnnnad_show", CacheSizeMessage(adapter))
                callback.onLoadFailed(
                    adapter.adapterName, IKAdError(
                        errorInfo = IKSdkErrorCode.READY_CURRENT_AD,
                    )
                )
                adapter.log("loadCoreAd an ad ready")
                return
            }

            adapter.log("loadCoreAd start")

            // Ref boxes give the session, the loaded ad and the callback a single shared mutable
            // slot each. The loader lambda, NativeLoadCallback, CoreAdLoadListener and the timeout
            // all read the same element.
            val loadSessionRef =
                Ref.ObjectRef<LoadSession?>().apply { element = LoadSession(adapter.adapterName, dto, callback) }
            // Starts empty. The same box is handed to NativeLoadCallback and to
            // CoreAdLoadListener.
            val innerAddRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
            val loadCoreCallback =
                Ref.ObjectRef<AdErrorCallback<Any>?>().apply {
                    element = NativeLoadCallback(
                        innerAddRef,
                        adapter,
                        showPriority,
                        dto,
                        loadSessionRef,
                        coroutineScope,
                        screenTag
                    )
                }

            // Video assets are requested starting muted; showLoadedAd later applies the layout's
            // mute setting.
            val adLoader = AdLoader.Builder(context, adId)
                .forNativeAd { unifiedNativeAd ->
                    // deliver only the first loaded ad
                    loadCoreCallback.element?.onResult(unifiedNativeAd)
                    // Clearing the shared box also clears what CoreAdLoadListener sees, because it
                    // holds the same Ref.
                    loadCoreCallback.element = null
                }
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(
                            VideoOptions.Builder()
                                .setStartMuted(true)
                                .build()
                        )
                        .build()
                )
                .withAdListener(
                    CoreAdLoadListener(
                        adapter,
                        loadCoreCallback,
                        innerAddRef
                    )
                )
                .build()

            // The request is asynchronous. The result reaches the callbacks above, not this line.
            adLoader.loadAd(AdRequest.Builder().build())

            // Runs after the request has been issued, on whatever session loadSessionRef holds at
            // that point. Because NativeLoadCallback shares the same box, any change it makes to
            // element is seen here.
            loadSessionRef.element?.onTimeout(
                adapter,
                screenTag,
            )
        }

        /**
         * All work runs inside runCatching, so a failure here never stops the show that called it.
         */
        fun applyMediaScaleType(
            nativeAdView: NativeAdView,
            roundMediaView: IkmWidgetMediaView?
        ) {
            runCatching {
                // The hierarchy listener is installed only when the widget defines
                // mediaAdjustViewBounds.
                roundMediaView?.let { nativeMediaView ->
                    nativeMediaView.mediaAdjustViewBounds?.let { adjustBounds ->
                        nativeMediaView.setOnHierarchyChangeListener(
                            MediaViewHierarchyListener(
                                nativeMediaView,
                                adjustBounds
                            )
                        )
                    }
                }
                // The scale type is applied to nativeAdView's current mediaView. In mix mode, that
                // is the view just created from this same widget.
                roundMediaView?.mediaScaleType?.run {
                    nativeAdView.mediaView?.setImageScaleType(this)
                }
            }
        }

    }
}
