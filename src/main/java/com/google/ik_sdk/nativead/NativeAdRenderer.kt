/*
 * Binds a loaded Google Mobile Ads NativeAd into a NativeAdView built around a widget layout, puts
 * that view into the host ad view, and reports the result to two listeners. show checks the holder
 * and launches ShowAdBlock on a SupervisorJob. ShowAdBlock switches to the main thread and calls
 * showLoadedAd. That method attaches the paid-event and show listeners, detaches earlier content
 * and picks one of three builders from the layout type and the media aspect ratio. Each builder
 * registers asset views, fills text and visibility, calls setNativeAd, mutes video, scales media
 * and reparents the layout. Paid events are converted from micros and sent to both AdEvents and
 * Adjust.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.core.ScopedBlockRunner
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWALFType
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import adobject.AdObjectHolder
import transform.MarginTransform
import java.lang.ref.WeakReference

/**
 * Renders native ads for the full-size native format. The network passed in goes to
 * NativeFullAdBase, while all three companion builders set up their media view with
 * AdNetwork.AD_MOB.
 */
abstract class NativeAdRenderer(adNetwork: AdNetwork) : NativeFullAdBase(adNetwork) {

    companion object {


        /**
         * Walks only the direct children of the NativeAdView's media view and copies
         * adjustViewBounds and scaleType from the layout's mediaView settings onto each ImageView
         * child. A null setting leaves that property unchanged. Any Throwable is swallowed, so an
         * error part-way through leaves the remaining children as they were. Each builder calls it
         * after setNativeAd and before reparenting the layout.
         */
        @JvmStatic
        fun applyMediaScale(nativeView: NativeAdView, adLayout: IkmWidgetAdLayout) {
            try {
                (nativeView.mediaView)?.children?.forEach { child ->
                    if (child is ImageView) {
                        adLayout.mediaView?.mediaAdjustViewBounds?.let {
                            child.adjustViewBounds = it
                        }
                        adLayout.mediaView?.mediaScaleType?.let {
                            child.scaleType = it
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }

        /**
         * - Set views
         * - Move the layout from its current parent into the returned NativeAdView
         */
        @JvmStatic
        fun buildAdView(
            context: Context,
            ad: NativeAd?,
            adLayout: IkmWidgetAdLayout
        ): NativeAdView? {
            // Null here covers a missing ad or an ad with neither headline nor body. showLoadedAd
            // turns this null into VIEW_AD_NULL for both listeners.
            if (ad == null || (ad.headline == null && ad.body == null)) return null
            val safeContext = WeakReference(context.applicationContext).get() ?: return null
            // The NativeAdView is created from the application context, not from the caller's
            // context.
            val nativeView = NativeAdView(safeContext)


            // The media slot gets whatever setupMediaView returns. If that result is not a
            // MediaView, the safe cast leaves the slot null and no media is bound.
            nativeView.mediaView = adLayout.mediaView
                ?.setupMediaView(AdNetwork.AD_MOB) as? MediaView
            // These are the layout's own View objects, so every later write through nativeView's
            // slots changes the layout that is finally added into nativeView.
            nativeView.headlineView = adLayout.titleView
            nativeView.bodyView = adLayout.bodyView
            nativeView.callToActionView = adLayout.callToActionView
            nativeView.iconView = adLayout.iconView
            (nativeView.headlineView as? TextView)?.text = ad.headline
            // The headline is written without a null check, which matters when only the body is
            // present. A missing body is set to GONE so it takes no space; a present one is made
            // VISIBLE again, since the same layout may be reused for a later ad.
            if (ad.body == null) {
                nativeView.bodyView?.visibility = View.GONE
            } else {
                nativeView.bodyView?.visibility = View.VISIBLE
                (nativeView.bodyView as? TextView)?.text = ad.body
            }

            if (ad.callToAction == null) {
                nativeView.callToActionView?.visibility = View.GONE
            } else {
                nativeView.callToActionView?.visibility = View.VISIBLE
                (nativeView.callToActionView as? TextView)?.text = ad.callToAction
            }

            // A missing icon is made INVISIBLE here, so it keeps its space; the square and
            // portrait builders use GONE instead.
            if (ad.icon == null) {
                nativeView.iconView?.visibility = View.INVISIBLE
            } else {
                // When roundIcon is positive, Glide loads the icon drawable through
                // MarginTransform(roundIcon), skipping the memory cache and downsampling AT_MOST.
                // Glide loads asynchronously, so the catch only covers errors thrown while the
                // request is built or started; it then falls back to setting the drawable
                // directly.
                if (adLayout.roundIcon > 0) {
                    try {
                        (nativeView.iconView as? ImageView)?.let { iv ->
                            Glide.with(iv)
                                .load(ad.icon?.drawable)
                                .transform(MarginTransform(adLayout.roundIcon))
                                .skipMemoryCache(true)
                                .downsample(DownsampleStrategy.AT_MOST)
                                .into(iv)
                        }
                    } catch (e: Throwable) {
                        (nativeView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                    }
                } else {
                    (nativeView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                }
                // The icon is shown whichever path set its image.
                nativeView.iconView?.visibility = View.VISIBLE
            }

            // The second group of asset slots is assigned here, still before setNativeAd, so every
            // slot is in place when the ad is registered.
            nativeView.starRatingView = adLayout.starRatingView
            nativeView.priceView = adLayout.priceView
            nativeView.storeView = adLayout.storeView
            nativeView.advertiserView = adLayout.advertiserView
            if (ad.price == null) {
                nativeView.priceView?.visibility = View.GONE
            } else {
                nativeView.priceView?.visibility = View.VISIBLE
                (nativeView.priceView as? TextView)?.text = ad.price
            }

            if (ad.store == null) {
                nativeView.storeView?.visibility = View.GONE
            } else {
                nativeView.storeView?.visibility = View.VISIBLE
                (nativeView.storeView as? TextView)?.text = ad.store
            }

            // starRating is read as a Double and converted to Float. For example, 4.5 shows as
            // "4.5" and 4.0 shows as "4.0", while 0 or a negative rating hides the view just like
            // a null one.
            if (ad.starRating == null) {
                nativeView.starRatingView?.visibility = View.GONE
            } else {
                val sr= ad.starRating?.toFloat() ?: 0f
                if (sr > 0) {
                    (nativeView.starRatingView as? TextView)?.text = "$sr"
                    nativeView.starRatingView?.visibility = View.VISIBLE
                } else {
                    nativeView.starRatingView?.visibility = View.GONE
                }
            }
            // setNativeAd runs only after every asset slot above has been assigned and filled.
            nativeView.setNativeAd(ad)
            if (nativeView.callToActionView != null) {
                // The call-to-action view is passed as the click-confirming view. The call is
                // skipped when the layout has no call-to-action view.
                nativeView.setClickConfirmingView(nativeView.callToActionView)
            }

            // Muting applies only when the ad has video content, using the layout's isMute flag;
            // errors from the controller are ignored.
            val vc = ad.mediaContent?.videoController
            if (vc != null && vc.hasVideoContent()) {
                try {
                    vc.mute(adLayout.isMute)
                } catch (e: Throwable) {
                }
            }

            applyMediaScale(nativeView, adLayout)

            // Android refuses to add a View that already has a parent (addView throws
            // IllegalStateException), so the layout is first removed from any ViewGroup parent.
            // Failures during removal are ignored.
            try {
                val p = adLayout.parent
                if (p != null && p is ViewGroup) {
                    p.removeView(adLayout)
                }
            } catch (e: Throwable) {
            }
            // The returned view is not attached anywhere yet; showLoadedAd places it into
            // adView.adViewLayout.
            nativeView.addView(adLayout)
            return nativeView
        }

        /**
         * Square variant of buildAdView. It takes a non-null ad, reads the layout's *Square views,
         * and hides a missing icon with GONE.
         */
        @JvmStatic
        fun buildSquareAdView(
            context: Context,
            ad: NativeAd,
            adView: IkmWALF
        ): NativeAdView? {
            // Only the headline and body check remains, since ad cannot be null here.
            if (ad.headline == null && ad.body == null) return null
            val safeContext = WeakReference(context.applicationContext).get() ?: return null
            val nativeView = NativeAdView(safeContext)

            // The media slot comes from mediaViewSquare; a non-MediaView result leaves it null.
            nativeView.mediaView = adView.mediaViewSquare?.setupMediaView(
                AdNetwork.AD_MOB
            ) as? MediaView


            // All eight asset slots come from the square set of views on the same IkmWALF, and all
            // of them are assigned before setNativeAd at the end.
            nativeView.headlineView = adView.titleViewSquare
            nativeView.bodyView = adView.bodyViewSquare
            nativeView.callToActionView = adView.callToActionViewSquare
            nativeView.iconView = adView.iconViewSquare

            (nativeView.headlineView as? TextView)?.text = ad.headline
            if (ad.body == null) {
                nativeView.bodyView?.visibility = View.GONE
            } else {
                nativeView.bodyView?.visibility = View.VISIBLE
                (nativeView.bodyView as? TextView)?.text = ad.body
            }

            if (ad.callToAction == null) {
                nativeView.callToActionView?.visibility = View.GONE
            } else {
                nativeView.callToActionView?.visibility = View.VISIBLE
                (nativeView.callToActionView as? TextView)?.text = ad.callToAction
            }

            if (ad.icon == null) {
                nativeView.iconView?.visibility = View.GONE
            } else {
                if (adView.roundIcon > 0) {
                    try {
                        (nativeView.iconView as? ImageView)?.let { iv ->
                            Glide.with(iv)
                                .load(ad.icon?.drawable)
                                .transform(MarginTransform(adView.roundIcon))
                                .skipMemoryCache(true)
                                .downsample(DownsampleStrategy.AT_MOST)
                                .into(iv)
                        }
                    } catch (e: Throwable) {
                        (nativeView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                    }
                } else {
                    (nativeView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                }
                nativeView.iconView?.visibility = View.VISIBLE
            }

            nativeView.starRatingView = adView.starRatingViewSquare
            nativeView.priceView = adView.priceViewSquare
            nativeView.storeView = adView.storeViewSquare
            nativeView.advertiserView = adView.advertiserViewSquare

            if (ad.price == null) {
                nativeView.priceView?.visibility = View.GONE
            } else {
                nativeView.priceView?.visibility = View.VISIBLE
                (nativeView.priceView as? TextView)?.text = ad.price
            }

            if (ad.store == null) {
                nativeView.storeView?.visibility = View.GONE
            } else {
                nativeView.storeView?.visibility = View.VISIBLE
                (nativeView.storeView as? TextView)?.text = ad.store
            }

            // Same rating rule as buildAdView: for example, 3.0 shows "3.0" and 0.0 hides the
            // view.
            if (ad.starRating == null) {
                nativeView.starRatingView?.visibility = View.GONE
            } else {
                val sr= ad.starRating?.toFloat() ?: 0f
                if (sr > 0) {
                    (nativeView.starRatingView as? TextView)?.text = "$sr"
                    nativeView.starRatingView?.visibility = View.VISIBLE
                } else {
                    nativeView.starRatingView?.visibility = View.GONE
                }
            }

            nativeView.setNativeAd(ad)
            if (nativeView.callToActionView != null) {
                nativeView.setClickConfirmingView(nativeView.callToActionView)
            }

            val vc = ad.mediaContent?.videoController
            if (vc != null && vc.hasVideoContent()) {
                try {
                    vc.mute(adView.isMute)
                } catch (e: Throwable) {
                }
            }

            applyMediaScale(nativeView, adView)
            try {
                // Here the parent is only removed when it is a ViewGroup, checked with is; the
                // layout then becomes a child of the new NativeAdView.
                if (adView.parent is ViewGroup) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
            } catch (e: Throwable) {
            }
            nativeView.addView(adView)

            return nativeView
        }

        /**
         * Portrait variant. It chooses between two portrait view sets, Por and Por2, by whether
         * the ad has video. After binding, video ads are muted and may get
         * WalfVideoLifecycleCallback, while non-video ads show customAnimateView2.
         */
        @JvmStatic
        fun buildWalfAdView(
            context: Context,
            ad: NativeAd,
            adView: IkmWALF
        ): NativeAdView? {
            if (ad.headline == null && ad.body == null) return null
            val safeContext = WeakReference(context.applicationContext).get() ?: return null
            val nativeView = NativeAdView(safeContext)

            nativeView?.mediaView = adView.mediaViewPor?.setupMediaView(
                AdNetwork.AD_MOB
            ) as? MediaView

            // The video controller is read before any binding because it decides which view set
            // fills the slots. For example, a video ad uses titleViewPor and the other Por views,
            // while an image-only ad uses titleViewPor2 and the other Por2 views.
            val vc = ad.mediaContent?.videoController
            if (vc != null && vc.hasVideoContent()) {
                nativeView?.headlineView = adView.titleViewPor
                nativeView?.bodyView = adView.bodyViewPor
                nativeView?.callToActionView = adView.callToActionViewPor
                nativeView?.iconView = adView.iconViewPor
                nativeView?.starRatingView = adView.starRatingViewPor
                nativeView?.storeView = adView.storeViewPor
            } else {
                nativeView?.headlineView = adView.titleViewPor2
                nativeView?.bodyView = adView.bodyViewPor2
                nativeView?.callToActionView = adView.callToActionViewPor2
                nativeView?.iconView = adView.iconViewPor2
                nativeView?.starRatingView = adView.starRatingViewPor2
                nativeView?.storeView = adView.storeViewPor2
            }

            (nativeView?.headlineView as? TextView)?.text = ad.headline
            if (ad.body == null) {
                nativeView?.bodyView?.visibility = View.GONE
            } else {
                nativeView?.bodyView?.visibility = View.VISIBLE
                (nativeView?.bodyView as? TextView)?.text = ad.body
            }

            if (ad.callToAction == null) {
                nativeView.callToActionView?.visibility = View.GONE
            } else {
                nativeView.callToActionView?.visibility = View.VISIBLE
                (nativeView.callToActionView as? TextView)?.text = ad.callToAction
            }

            // A missing icon is set to GONE. The rounded-icon path with its Glide fallback is the
            // same as in the other builders, but it uses whichever icon view the video check
            // selected.
            if (ad.icon == null) {
                nativeView.iconView?.visibility = View.GONE
            } else {
                if (adView.roundIcon > 0) {
                    try {
                        (nativeView.iconView as? ImageView)?.let { iv ->
                            Glide.with(iv)
                                .load(ad.icon?.drawable)
                                .transform(MarginTransform(adView.roundIcon))
                                .skipMemoryCache(true)
                                .downsample(DownsampleStrategy.AT_MOST)
                                .into(iv)
                        }
                    } catch (e: Throwable) {
                        (nativeView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                    }
                } else {
                    (nativeView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                }
                nativeView.iconView?.visibility = View.VISIBLE
            }

            // Price and advertiser have no Por2 variant, so they come from the Por set for both
            // video and image ads.
            nativeView.priceView = adView.priceViewPor
            nativeView.advertiserView = adView.advertiserViewPor

            if (ad.price == null) {
                nativeView.priceView?.visibility = View.GONE
            } else {
                nativeView.priceView?.visibility = View.VISIBLE
                (nativeView.priceView as? TextView)?.text = ad.price
            }

            // storeView and starRatingView were assigned from the selected set earlier, so these
            // visibility rules act on that set.
            if (ad.store == null) {
                nativeView.storeView?.visibility = View.GONE
            } else {
                nativeView.storeView?.visibility = View.VISIBLE
                (nativeView.storeView as? TextView)?.text = ad.store
            }

            if (ad.starRating == null) {
                nativeView.starRatingView?.visibility = View.GONE
            } else {
                val sr= ad.starRating?.toFloat() ?: 0f
                if (sr > 0) {
                    (nativeView.starRatingView as? TextView)?.text = "$sr"
                    nativeView.starRatingView?.visibility = View.VISIBLE
                } else {
                    nativeView.starRatingView?.visibility = View.GONE
                }
            }

            nativeView.setNativeAd(ad)
            if (nativeView.callToActionView != null) {
                nativeView.setClickConfirmingView(nativeView.callToActionView)
            }

            // The controller read at the start is reused here, so the video check and the view-set
            // choice always agree.
            if (vc != null && vc.hasVideoContent()) {
                try {
                    vc.mute(adView.isMute)
                } catch (e: Throwable) {
                }
                // The lifecycle callback is installed only when the layout has a
                // customAnimateView. It is given the whole IkmWALF.
                if (adView.customAnimateView != null) {
                    vc.videoLifecycleCallbacks = WalfVideoLifecycleCallback(adView)
                }
            } else {
                // For non-video ads customAnimateView2 is made visible; nothing in this method
                // hides it for video ads.
                adView.customAnimateView2?.visibility = View.VISIBLE
            }

            applyMediaScale(nativeView, adView)

            try {
                if (adView.parent is ViewGroup) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
            } catch (e: Throwable) {
            }
            nativeView.addView(adView)
            return nativeView
        }
    }

    /**
     * Expected to run on the main thread, because it detaches, builds and inserts views;
     * ShowAdBlock calls it inside Dispatchers.Main. loadedAd must be a NativeAd or null, and a
     * null ad receives a null paid listener.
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

        // setup paid event
        (adReady.loadedAd as NativeAd?)?.setOnPaidEventListener(
            (adReady.loadedAd as NativeAd?)?.let { ad ->
                createPaidEventListener(
                    ad = ad,
                    adUnitId = adReady.unitId ?: "unknown",
                    screen = screen
                )
            }
        )

        logMessage("showAdWithAdObject start show")
        // Replaces the loaded ad's listener with an AdShowListener that forwards show and close to
        // adsListener, tagged with this ad's uuid.
        adReady.listener =
            AdShowListener(
            adsListener = adsListener,
            loader = this,
            screen = screen,
            scriptName = scriptName,
            adObject = adReady
        )

        logMessage("showAdWithAdObject start show $screen")
        // Detaches the layout from a NativeAdView left over from an earlier show, but only when
        // its parent is of that type.
        try {
            val parent = adLayout.parent as? NativeAdView
            parent?.removeView(adLayout)
        } catch (e: Throwable) {
        }
        // First destroys the ad in an IKWidgetAdViewCore that holds adView, then destroyOldAd
        // clears adView's own previous ad; both run before the new view is built.
        try {
            (adView.parent as? IKWidgetAdViewCore)?.destroyAd()
        } catch (e: Throwable) {
        }
        adView.destroyOldAd()

        // IkmWALF layouts pick a builder by their ikmWALFType; any other layout always uses
        // buildAdView, which handles a null ad itself. For IkmWALF, an ad with neither headline
        // nor body gives null without calling a builder.
        val nativeView = if (adLayout is IkmWALF) {
            val ad = adReady.loadedAd as NativeAd?
            if (ad != null && (ad.headline != null || ad.body != null)) {
                when (adLayout.ikmWALFType) {
                    IkmWALFType.DEFAULT -> {
                        // With no mediaContent the ratio defaults to 0, which falls into the
                        // portrait branch.
                        val ratio = ad.mediaContent?.aspectRatio ?: 0f
                        when {
                            // The match is exact float equality, so only a ratio of exactly 1.0 is
                            // square. For example, 0.5625 (9:16) goes to portrait, and 1.777
                            // (16:9) or 0.999→portrait and 1.001→normal go to the other branches.
                            ratio == 1f -> {
                                // DEFAULT is overwritten with the chosen type, so later shows on
                                // the same layout go straight to that type's branch and skip the
                                // ratio check. Each branch also sets adAspectRatio and calls the
                                // matching displayContainer method before building.
                                adLayout.ikmWALFType = IkmWALFType.SQUARE
                                adLayout.adAspectRatio = 4
                                adLayout.displayContainerSquare()
                                buildSquareAdView(adLayout.context, ad, adLayout)
                            }

                            ratio < 1f -> {
                                adLayout.adAspectRatio = 3
                                adLayout.ikmWALFType = IkmWALFType.PORTRAIT
                                adLayout.displayContainerPor()
                                buildWalfAdView(adLayout.context, ad, adLayout)
                            }

                            else -> {
                                adLayout.adAspectRatio = 2
                                adLayout.ikmWALFType = IkmWALFType.NORMAL
                                adLayout.displayContainerNor()
                                buildAdView(adLayout.context, ad, adLayout)
                            }
                        }
                    }

                    // An explicit type ignores the ad's aspect ratio entirely.
                    IkmWALFType.NORMAL -> {
                        adLayout.adAspectRatio = 2
                        adLayout.displayContainerNor()
                        buildAdView(adLayout.context, ad, adLayout)
                    }

                    IkmWALFType.SQUARE -> {
                        adLayout.adAspectRatio = 4
                        adLayout.displayContainerSquare()
                        buildSquareAdView(adLayout.context, ad, adLayout)
                    }

                    IkmWALFType.PORTRAIT -> {
                        adLayout.adAspectRatio = 3
                        adLayout.displayContainerPor()
                        buildWalfAdView(adLayout.context, ad, adLayout)
                    }
                }
            } else null
        } else {
            buildAdView(adLayout.context, adReady.loadedAd as NativeAd?, adLayout)
        }

        // Null here means no usable ad or a builder returned null. Both listeners get
        // VIEW_AD_NULL, while the old ad has already been destroyed and the layout detached above.
        if (nativeView == null) {
            val error = IKSdkErrorCode.VIEW_AD_NULL
            adsListener.onAdFailed(getFormat(), screen, scriptName, IKAdError(error))
            showAdListener.onAdShowFail(IKAdError(error))
            return
        }

        // Previous content is cleared before the new view is added. showAdListener.onAdShowed
        // fires only after addView succeeds. A Throwable from any step here is reported as
        // SHOWING_FAIL, with the exception message or an empty string, to adsListener only.
        try {
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView(nativeView)
            showAdListener.onAdShowed(adReady)
            adsListener.onAdFailedWithCode(
                getFormat(),
                screen,
                scriptName,
                adReady.showPriority,
                adReady.uuid
            )
        } catch (e: Throwable) {
            adsListener.onAdFailed(
                getFormat(),
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, e.message ?: "")
            )
        }
    }


    /**
     * Entry point that can be called from any thread. The view work is deferred to a coroutine.
     */
    override fun show(
        coroutineScope: CoroutineScope, screen: String,
        adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout,
        adObjectHolder: AdObjectHolder,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
        // Fails fast on the caller's thread when the holder is empty. ShowAdBlock checks the
        // holder again when it runs and also requires the object to be an IKSdkBaseLoadedAd.
        if (adObjectHolder.adObject == null) {
            val error = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            adsListener.onAdFailed(getFormat(), screen, "", IKAdError(error))
            showAdListener.onAdShowFail(IKAdError(error))
            return
        }
        val block = ShowAdBlock(
            loader = this,
            adObjectHolder = adObjectHolder,
            adsListener = adsListener,
            screen = screen,
            showAdListener = showAdListener,
            adLayout = adLayout,
            adView = adView,
        )
        // Passing SupervisorJob() in the launch context makes it the parent job in place of
        // coroutineScope's job. Cancelling the scope therefore does not cancel this show, and a
        // failure in it does not cancel the scope.
        coroutineScope.launch(
            context = SupervisorJob(),
            block = ScopedBlockRunner(block)
        )
    }

    /**
     * Each paid callback forwards to trackPaidEvent along with the captured ad, unit id and
     * screen.
     */
    fun createPaidEventListener(ad: NativeAd?, adUnitId: String, screen: String): OnPaidEventListener =
        OnPaidEventListener { adValue ->
            trackPaidEvent(adUnitId, ad, screen, adValue)
        }

    /**
     * The same converted revenue and currency go to both AdEvents and Adjust. The network field
     * uses the ad's mediation adapter class name, or "unknown" when the ad or its response info is
     * missing.
     */
    private fun trackPaidEvent(
        adUnitId: String,
        ad: NativeAd?,
        screen: String,
        adValue: AdValue
    ) {
        // valueMicros is divided by 1,000,000. For example, 2,500 micros becomes 0.0025 in
        // adValue.currencyCode.
        val adjustRevenue = AdjustAdRevenue("admob_sdk")
        adjustRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        AdEvents.trackPaidImpression(
            getFormat(),
            adValue.valueMicros / 1000000.0,
            adValue.currencyCode,
            adUnitId,
            ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
            "native_full",
            screen
        )
        // Placement and unit must be set on the AdjustAdRevenue object before trackAdRevenue sends
        // it.
        adjustRevenue.setAdRevenuePlacement("native_full")
        adjustRevenue.setAdRevenueUnit(adUnitId)
        Adjust.trackAdRevenue(adjustRevenue)
    }

}

/** Passes the shown ad's show and close on to [adsListener], keyed by the ad's uuid. */
private class AdShowListener(
    private val adsListener: AdEventListener2,
    private val loader: NativeAdRenderer,
    private val screen: String,
    private val scriptName: String,
    private val adObject: IKSdkBaseLoadedAd
) : AdEventListener {

    /**
     * Impression, click, load and show-failure events are ignored; only show and close are
     * forwarded.
     */
    override fun onImpression(impressionData: ImpressionData?) {}

    override fun onImpressionWithId(adUnitId: String?, impressionData: ImpressionData?) {}

    override fun onAdClick(adUnitId: String?) {}

    override fun onAdLoaded(adUnitId: String?) {}

    override fun onAdLoadFail(adUnitId: String?, ikAdError: IKAdError?) {}

    /**
     * A show is reported to adsListener.onAdReady, not to an onAdShowed method.
     */
    override fun onAdShowed(adUnitId: String?) {
        adsListener.onAdReady(loader.getFormat(), screen, scriptName, adObject.uuid)
    }

    override fun onAdShowFail(adUnitId: String?) {}

    /**
     * Close carries the same uuid as the show, so the two events can be matched.
     */
    override fun onAdClosed(adUnitId: String?) {
        adsListener.onAdClosed(loader.getFormat(), screen, scriptName, adObject.uuid)
    }
}

/** Shows the holder's loaded ad through [loader] on the main thread. */
private class ShowAdBlock(
    private val loader: NativeAdRenderer,
    private val adObjectHolder: AdObjectHolder,
    private val adsListener: AdEventListener2,
    private val screen: String,
    private val showAdListener: AdShowListener2,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IKWidgetAdViewCore,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs inside the coroutine launched by show. scriptName is always passed as an empty string.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The safe cast treats an object of any other type the same as a missing one.
        val ad = adObjectHolder.adObject as? IKSdkBaseLoadedAd
        if (ad == null) {
            val error = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            adsListener.onAdFailed(loader.getFormat(), screen, "", IKAdError(error))
            showAdListener.onAdShowFail(IKAdError(error))
            return
        }
        // Only the view work switches to the main thread; the holder check above runs on the
        // coroutine's original dispatcher.
        withContext(Dispatchers.Main) {
            loader.showLoadedAd(ad, adsListener, "", screen, adLayout, adView, showAdListener)
        }
    }
}
