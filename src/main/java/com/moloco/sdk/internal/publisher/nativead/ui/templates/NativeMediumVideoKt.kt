/*
 * Renders the medium video native ad by placing a VAST player in the content slot of NativeMedium,
 * between the header row and the call-to-action. The player gets the ad's view model, the caller's
 * visibility tracker and a black background. A single click handler from the data is reused for
 * the whole player area and for all of its click callbacks.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfNonNull
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeRenderer

@Composable
internal fun NativeMediumVideo(
    modifier: Modifier = Modifier,
    data: NativeMediumVideoData,
    viewVisibilityTracker: ViewVisibilityTracker
) {
    NativeMedium(
        modifier = modifier,
        data = data
    ) {
        // weight(1f) gives the player whatever height the column leaves after the header and CTA,
        // inset by the shared 19dp horizontal padding and 6dp vertically; the same onVideoClick
        // goes to clickableIfNonNull and to the companion, end-card and video callbacks.
        VastComposeRenderer(
            viewModel = data.video.vastAdViewModel,
            modifier = Modifier
                .padding(horizontal = padding, vertical = 6.dp)
                .weight(1f)
                .fillMaxWidth()
                .clickableIfNonNull(data.video.onVideoClick),
            backgroundColor = Color.Black,
            clickCallbacks = VastClickCallbacks(
                onCompanionClick = data.video.onVideoClick,
                onCompanionsEndCardClick = data.video.onVideoClick,
                getVideoClickCallback = data.video.onVideoClick
            ),
            viewVisibilityTracker = viewVisibilityTracker
        )
    }
}

@Preview
@Composable
private fun NativeMediumVideoPreview() {
    MaterialTheme {
        // The preview builds its tracker from the current composition's context with an empty
        // callback.
        NativeMediumVideo(
            modifier = Modifier,
            data = previewVideoData,
            viewVisibilityTracker = ViewVisibilityTracker(androidx.compose.ui.platform.LocalContext.current) {}
        )
    }
}
