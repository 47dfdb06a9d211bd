/*
 * Builds the medium video native layout, which requires advertiser, media icon, CTA and the media
 * asset at 3, and returns null if any is missing. For a valid ad it tears down any earlier player
 * and creates a fresh main-thread scope and VAST controller. It then forwards the controller's
 * states to the error and completion callbacks, starts loading, and renders the controller inside
 * a Compose view. The scope and controller are the only shared state, and both destroy and the
 * next successful build end them.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideo
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoData
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdErrorType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.AdLoadCallbackWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implementation of the NativeAdViewProvider for creating native ad views with a medium-sized video.
 *
 * This class provides the means to create a native advertisement view that integrates a video ad within
 * the native ad layout. It handles the initialization and binding of video ad content with the
 * provided assets, click event listeners, and interaction states.
 *
 * @param externalLinkHandler The handler for managing external link clicks in the ad.
 */
class NativeMediumVideoAdViewProvider(private val externalLinkHandler: ExternalLinkHandler) :
    NativeAdViewProvider {
    // Coroutine scope used for job.
    private var jobScope: CoroutineScope? = null

    // The VastAdController instance responsible for managing VAST video ad content.
    private var vastAdRenderer: VastAdController? = null

    /**
     * Each successful call replaces the single stored controller, so one provider backs at most
     * one live video view at a time.
     */
    override fun createNativeAdView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: AdLoadCallbackWrapper,
        onAssetClick: (Int) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        showPrivacyButton: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (AdError, Int) -> Unit
    ): View? {
        val titleItem = createAdvertiserItem(assets, onAssetClick) ?: return null
        val iconItem = createMediaItem(assets, onAssetClick) ?: return null
        val ctaItem = createCtaItem(assets, onAssetClick) ?: return null

        // These checks run before destroy(), so a call that returns null here or above leaves any
        // earlier player and scope running.
        val videoAsset = assets.mediaAssets[3] ?: return null
        // Releasing the old controller and cancelling the old scope first stops the previous state
        // collector from firing callbacks for an ad that is no longer shown.
        destroy()
        // MainScope uses the main dispatcher, so the state callbacks below run on the UI thread.
        val newScope = MainScope()
        jobScope = newScope
        val vastAdRenderer = VastAdFactory.create(
            videoAsset.url,
            externalLinkHandler,
            context,
            customUserEventBuilderService,
            true,
            false,
            0,
            0,
            0,
            false,
            false
        )
        this.vastAdRenderer = vastAdRenderer
        vastAdRenderer.state.onEach {
            // Only Error, NotCompleted and Completed are acted on, and other states are ignored.
            // Error reports the medium-view VAST load error type with the value 3.
            when (it) {
                is VastState.Error -> onError(AdErrorType.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR, 3)
                VastState.NotCompleted -> onVastCompletionStatus(false)
                VastState.Completed -> onVastCompletionStatus(true)
                else -> {}
            }
        }.launchIn(newScope)

        // The controller starts loading before the view is composed, and the same instance is
        // handed to the template.
        vastAdRenderer.load()
        // Body, rating, privacy and container-click items are built inside the composable lambda,
        // so unlike the required items above they are created again whenever the content
        // recomposes.
        return createComposeView(context) {
            NativeMediumVideo(
                modifier = it,
                adData = NativeMediumVideoData(
                    media = NativeMediumVideoData.VideoAdConfig(
                        vastAdRenderer = vastAdRenderer,
                        onPlayerClick = videoAsset.createOverlayClickCallback(onAssetClick),
                    ),
                    title = titleItem,
                    subtitle = createBodyItem(assets, onAssetClick),
                    image = iconItem,
                    rating = createRatingItem(assets, onAssetClick),
                    callToAction = ctaItem,
                    privacyIconData = showPrivacyButton.privacyClickOrNull(onPrivacyClick),
                    onContainerClick = onAssetClick.createNullClickCallback()
                ),
                viewVisibilityTracker = viewVisibilityTracker
            )
        }
    }

    /**
     * Calling this again, or before any view was created, does nothing, because both fields are
     * null-checked and then cleared.
     */
    override fun destroy() {
        vastAdRenderer?.destroy()
        vastAdRenderer = null
        // Cancelling the scope stops the state collector, so no error or completion callbacks
        // arrive after destroy.
        jobScope?.cancel()
        jobScope = null
    }
}
