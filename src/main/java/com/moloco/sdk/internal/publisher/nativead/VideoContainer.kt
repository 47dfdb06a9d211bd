/*
 * Hosts a VAST video ad in a FrameLayout by wrapping a Compose renderVastAd call in a ComposeView
 * that fills the container. Callers must call release when finished so the composition is
 * disposed.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createComposeView
import com.moloco.sdk.internal.publisher.nativead.ui.adTheme
import com.moloco.sdk.internal.publisher.nativead.ui.rememberComposeState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.renderVastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.rememberVastStyle

public class VideoContainer(
    context: Context,
    vastAdController: VastAdController,
    viewVisibilityTracker: ViewVisibilityTracker,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
    onClick: () -> Unit
) : FrameLayout(context) {
    /**
     * Nullable so that release can drop the reference after disposing the composition.
     */
    private var composeView: ComposeView?

    init {
        // Registration happens before the ComposeView is created and attached.
        viewLifecycleOwnerSingleton.register(this)
        // All three VastClickCallbacks slots receive onClick, so any click the renderer reports
        // triggers the same action.
        val videoView = createComposeView(context) { modifier ->
            renderVastAd(
                vastAdController,
                modifier,
                Color.Black,
                null,
                rememberComposeState(),
                null,
                null,
                null,
                VastClickCallbacks(onClick, onClick, onClick),
                null,
                vastStyle = rememberVastStyle(adTheme = adTheme()),
                viewVisibilityTracker = viewVisibilityTracker
            )
        }
        addView(videoView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        composeView = videoView
    }

    public fun release() {
        // Views are detached first, then the composition is disposed; a second release finds
        // composeView null and only clears an already empty container.
        removeAllViews()
        composeView?.disposeComposition()
        composeView = null
    }
}
