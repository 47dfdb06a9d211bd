package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.AdLoadCallbackWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Provides UI components for creating Native Small based on [View].
 * It handles creation and rendering of Native Compose components but exposes them as Views.
 */
internal class NativeSmallAdViewProvider : AdViewProvider {

    // Interface method implementation for creating a view-based Native Ad
    override fun createNativeAdView(
        context: Context,           // Android context for UI creation
        customUserEventBuilderService: CustomUserEventBuilderService, // Event tracking
        assets: AdLoadCallbackWrapper,
        onAssetClick: (Int?) -> Unit,            // Callback for asset click events
        onVastCompletionStatus: ((Boolean?) -> Unit),  // VAST completion callback
        hasPrivacy: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (error: AdError, genericErrorResId: Int?) -> Unit
    ): View? {
        // Title, icon and call to action are required; without them no view is shown
        val title = assets.createAdvertiserItem(onAssetClick) ?: return null
        val icon = assets.createMediaItem(onAssetClick) ?: return null
        val callToAction = assets.createCtaItem(onAssetClick) ?: return null
        // Body and star rating are optional. A null here goes into NativeSmallData as is and does
        // not stop the view from being built.
        val body = assets.createBodyItem(onAssetClick)     // Extract body text
        val starRating = assets.createRatingItem(onAssetClick)
        // The privacy callback is passed only when hasPrivacy is true. Otherwise the template
        // receives null, not the given callback.
        val privacyClick = privacyClickOrNull(hasPrivacy, onPrivacyClick)
        // Clicks on the ad as a whole report a null asset ID, so onAssetClick must treat null as
        // "no specific asset".
        val onClick = createNullClickCallback(onAssetClick)

        // Initialize and create the Compose view
        return createComposeView(context){ modifier ->
                NativeSmall(
                    modifier = modifier, // Pass modifier from screen
                    data = NativeSmallData(
                        title = title,
                        body = body,
                        icon = icon,              // Extract icon data
                        starRating = starRating,
                        callToAction = callToAction,
                        onPrivacyClick = privacyClick,
                        onClick = onClick
                    )
                )
            }
    }

    // Interface method implementation for cleaning up resources
    override fun destroy() {
        // No resources to release
    }
}
