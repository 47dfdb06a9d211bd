/*
 * Backs a native ad for mediation. load hands the bid response JSON to a shared ad-load helper,
 * and that helper calls recreateXenossNativeAd to drop any earlier ad state and build a fresh
 * RenderedAd in its own main-thread scope. The text and image getters read assets from that
 * rendered ad on demand and return null until one exists. The video getter builds a VAST
 * controller and container view on first read and caches them. Impressions and clicks go to the
 * rendered ad first, then to the interaction listener and a per-bid show listener; destroy cancels
 * every scope and clears all state.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.View
import com.moloco.sdk.acm.AndroidClientMetrics
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.publisher.BackAdListener
import com.moloco.sdk.internal.publisher.BackAdListenerImpl
import com.moloco.sdk.internal.publisher.NativeAdApi
import com.moloco.sdk.internal.publisher.OrtbMedia
import com.moloco.sdk.internal.publisher.createAdLoad
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createAdvertiserItem
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createBodyItem
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createCtaItem
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createMediaItem
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createRatingItem
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createTitleItem
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.mapMediumImageAsset
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.OrtbAd
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderedAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.createRenderedAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad as XenossAdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.internal.client_metrics_data.ClientMetricsEvent
import com.moloco.sdk.internal.client_metrics_data.ClientMetricsTag
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

@OptIn(ExperimentalTime::class)
internal class NativeAdImpl(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val audioService: AudioService,
    private val adUnitId: String,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    private val externalLinkHandler: ExternalLinkHandler,
    private val persistentHttpRequest: PersistentHttpRequest,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
    private val createLoadTimeoutManager: AdCreateLoadTimeoutManager,
    private val viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
): NativeAdForMediation, NativeAdApi {

    /**
     * Starts when this object is constructed and is recorded at the top of load, so it measures
     * the time from creation to the load call, tagged with the lowercase ad format name.
     */
    private val createToLoadTimer: TimerEvent = AndroidClientMetrics.startTimerEvent(
        event = ClientMetricsEvent.CreateToLoad.value
    ).withTag(
        tag = ClientMetricsTag.AdType.value,
        value = nativeAdOrtbRequestRequirements.getAdFormatType().name.lowercase()
    )

    /**
     * Owned by this object and handed to adLoad; it is cancelled only in destroy.
     */
    private val mainScope = MainScope()

    /**
     * The timeout is computed by the manager on each request, and building the ad for a bid is
     * delegated back to recreateXenossNativeAd.
     */
    private val adLoad: AdLoad = createAdLoad(
        scope = mainScope,
        getTimeout = createLoadTimeoutManager::calculateTimeout,
        adUnitId = adUnitId,
        getMediaInfo = ::recreateXenossNativeAd,
        eventsType = nativeAdOrtbRequestRequirements.getAdFormatType(),
    )

    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    /**
     * Rebuilt for each bid in recreateXenossNativeAd and cleared in reset, so it is null before
     * the first bid.
     */
    private var showListener: BackAdListener? = null

    /**
     * Stored in the timeout manager rather than here, so the manager that supplies
     * calculateTimeout sees the same value.
     */
    override var createAdObjectStartTime: Long
        get() = createLoadTimeoutManager.createAdObjectStartTime
        set(value) {
            createLoadTimeoutManager.createAdObjectStartTime = value
        }

    /**
     * The scope is cancelled first, then reset releases the video and the per-ad scope; after this
     * every asset getter returns null.
     */
    override fun destroy() {
        mainScope.cancel()
        reset()
        interactionListener = null
    }

    /**
     * Set only in recreateXenossNativeAd; every getter and click handler returns early while it is
     * null.
     */
    private var renderedAd: RenderedAd? = null

    private var vastAd: VastAdController? = null
    private var videoView: VideoContainer? = null
    /**
     * A separate scope for each rendered ad, so reset can cancel one ad's work without touching
     * mainScope.
     */
    private var adScope: CoroutineScope? = null
    /**
     * Read lazily through the show listener's lambdas rather than copied into it.
     */
    private var ortbAd: OrtbAd? = null
    private var ortbMedia: OrtbMedia? = null

    /**
     * Each asset getter builds its item from the rendered ad's native data with an empty
     * configuration block and keeps one field. It returns null when no ad is rendered, when the ad
     * has no native data, or when the builder returns null.
     */
    override val callToActionText: String?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.createCtaItem {}?.text
        }

    /**
     * Reads the title item's text.
     */
    override val description: String?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.createTitleItem {}?.text
        }

    /**
     * Reads the media item's uri.
     */
    override val iconUri: String?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.createMediaItem {}?.uri
        }

    override val mainImageUri: String?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.mapMediumImageAsset {}?.uri
        }

    override val rating: Float?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.createRatingItem {}?.score
        }

    /**
     * Reads the body item's text.
     */
    override val sponsorText: String?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.createBodyItem {}?.text
        }

    /**
     * Reads the advertiser item's text.
     */
    override val title: String?
        get() {
            val ad = renderedAd ?: return null
            val nativeAd = ad.nativeAd ?: return null
            return nativeAd.createAdvertiserItem {}?.text
        }

    override val video: View?
        get() {
            // Repeated reads return the cached view, so the controller is built and started at
            // most once per bid.
            val currentVideoView = videoView

            if (currentVideoView != null) {
                return currentVideoView
            }

            val ad = renderedAd ?: return null
            val nativeAdData = ad.nativeAd ?: return null
            // Asset id 3 is the video asset; clicks on the video view report the same id.
            val videoAsset = nativeAdData.assets?.get(3) ?: return null

            // The audio flag is a snapshot taken here, so later audio changes do not reach this
            // controller.
            val factory = VastAdControllerFactory(
                vastA = videoAsset.vastRender,
                externalLinkHandler = externalLinkHandler,
                context = context,
                eventBuilder = customUserEventBuilderService,
                audioService.isAudioEnabled(),
                false,
                0,
                0,
                0,
                false,
                false,
            )

            // Stored before start and before the view is built, so releaseResources can still
            // destroy it.
            vastAd = factory
            factory.start()

            // Clicks on this view call handleVideoViewClick, which reports interaction type 3.
            val newView = VideoContainer(
                context = context,
                vastAd = factory,
                viewVisibilityTracker = viewVisibilityTracker,
                viewLifecycleOwner = viewLifecycleOwnerSingleton,
                ::handleVideoViewClick
            )
            videoView = newView

            return newView
        }

    /**
     * Interaction types passed to the rendered ad: null for a general click, 0 for the icon, 1 for
     * the main image and 3 for the video.
     */
    override fun handleGeneralAdClick(): Unit = handleClick(interactionType = null)

    override fun handleIconClick(): Unit = handleClick(interactionType = 0)

    /**
     * The rendered ad is notified only if one exists, but both listeners are called even when no
     * ad is rendered.
     */
    override fun handleImpression() {
        val ad = renderedAd
        ad?.onImpression()

        interactionListener?.onImpressionHandled()
        showListener?.onAdShowSuccess(
            createAdInfo(adId = adUnitId)
        )
    }

    override fun handleMainImageClick(): Unit = handleClick(interactionType = 1)

    /**
     * Delegates to adLoad's property, so each read reflects the helper's current state.
     */
    override val isLoaded: Boolean by adLoad::isLoaded

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        AndroidClientMetrics.recordTimerEvent(createToLoadTimer)
        adLoad.load(bidResponseJson, listener)
    }

    /**
     * Video resources are released before the per-ad scope is cancelled. Clearing ortbAd and
     * ortbMedia makes any older show listener's lambdas return null.
     */
    private fun reset() {
        releaseResources()

        adScope?.cancel()
        adScope = null
        renderedAd = null
        showListener = null
        ortbAd = null
        ortbMedia = null
    }

    private fun releaseResources() {
        videoView?.release()
        videoView = null
        vastAd?.destroy()
        vastAd = null
    }

    private fun handleVideoViewClick() {
        handleClick(3)
    }

    /**
     * reset runs first so the previous bid's video, scope and listener are dropped before the new
     * ad takes their place. The returned RenderedAd serves as the load handle.
     */
    private fun recreateXenossNativeAd(bid: Bid): XenossAdLoad {
        reset()
        val localAdScope = MainScope()
        adScope = localAdScope
        val ad = createRenderedAd(
            context = context,
            externalLinkHandler = externalLinkHandler,
            persistentHttpRequest = persistentHttpRequest,
            render = bid.adm,
            scope = localAdScope,
        )
        renderedAd = ad

        ortbAd = bid.ext?.ortbAd
        // Media info is kept only when the bid carries media data; otherwise it is null.
        ortbMedia = if (bid.mediaData != null) OrtbMedia(bid.mediaData, bid.mediaType) else null
        // The lambdas read the fields on each call, so they follow later updates and see null
        // after a reset.
        showListener = BackAdListenerImpl(
            impressionCallback = null,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            getOrtbAd = { ortbAd },
            getOrtbMedia = { ortbMedia },
            adType = nativeAdOrtbRequestRequirements.getAdFormatType()
        )
        return ad
    }

    /**
     * Listeners are notified only when the rendered ad reports that the click succeeded; nothing
     * happens when no ad is rendered.
     */
    private fun handleClick(interactionType: Int?) {
        val ad = renderedAd ?: return
        val success = ad.onClick(interactionType)
        if (success) {
            interactionListener?.onGeneralClickHandled()
            showListener?.onAdClicked(createAdInfo(adId = adUnitId))
        }
    }

    companion object {
        /**
         * A fixed nine-second duration exposed on the companion object.
         */
        val loadTimeout: Duration = 9.toDuration(DurationUnit.SECONDS)
    }
}
