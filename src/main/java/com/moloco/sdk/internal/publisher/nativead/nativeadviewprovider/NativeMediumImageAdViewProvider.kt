/*
 * Builds the medium image native layout. The required pieces (image, advertiser title, media icon
 * and CTA) are gathered first, and a missing one aborts the build with null. The optional body,
 * rating, privacy icon and container click are added next, and everything is rendered in one
 * Compose view. The provider keeps no state between calls, so destroy has nothing to release.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumImage
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumImageData
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.AdLoadCallbackWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Implementation of the NativeAdViewProvider for creating native ad views with a medium image layout.
 *
 * This class is responsible for creating a native advertisement view that displays an image along with
 * other relevant assets such as title, icon, media, call-to-action (CTA), and optional click handlers.
 */
internal class NativeMediumImageAdViewProvider : NativeAdViewProvider {

    override fun destroy() {
        // No resources are held by this provider.
    }

    /**
     * Returns null rather than throwing when a required asset is missing, so callers must handle a
     * null view. This layout does not use onVastCompletionStatus, viewVisibilityTracker or
     * onError.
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
        val imageAssetItem = assets.mapMediumImageAsset(onAssetClick) ?: return null
        val titleItem = createAdvertiserItem(assets, onAssetClick) ?: return null
        val iconItem = createMediaItem(assets, onAssetClick) ?: return null
        val ctaItem = createCtaItem(assets, onAssetClick) ?: return null
        // Body and rating may be null, and the template receives them as they are.
        val subtitleItem = createBodyItem(assets, onAssetClick)
        val ratingItem = createRatingItem(assets, onAssetClick)
        val privacyIconData = showPrivacyButton.privacyClickOrNull(onPrivacyClick)
        val onContainerClick = onAssetClick.createNullClickCallback()

        // Every item is computed before the Compose content is built, so the lambda only captures
        // values and does no asset lookups when it recomposes.
        return createComposeView(context) {
            NativeMediumImage(
                modifier = it,
                adData = NativeMediumImageData(
                    title = titleItem,
                    subtitle = subtitleItem,
                    image = imageAssetItem,
                    icon = iconItem,
                    rating = ratingItem,
                    callToAction = ctaItem,
                    privacyIconData = privacyIconData,
                    onContainerClick = onContainerClick,
                ),
            )
        }
    }
}
