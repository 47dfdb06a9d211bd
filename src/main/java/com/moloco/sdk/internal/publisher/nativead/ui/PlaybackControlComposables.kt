/*
 * Supplies a composable lambda with a BoxScope receiver that draws a white play/pause icon button
 * at the bottom center of the enclosing Box, padded by 4dp.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButton

internal object PlaybackControlComposables {
    /**
     * The BoxScope receiver is what makes Modifier.align available here. isPlaying picks the
     * drawable (pause when true, play when false), and onClick is passed straight through without
     * changing isPlaying, so the caller must update the flag.
     */
    val playbackControlLambda: @Composable BoxScope.(Boolean, () -> Unit) -> Unit = { isPlaying, onClick ->
        // Cross-fades between the pause and play icons as the playback state changes.
        Crossfade(
            isPlaying,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(4.dp),
        ) { playing ->
            IconButton(
                painterResource(
                    if (playing)
                        R.drawable.moloco_twotone_pause_24
                    else
                        R.drawable.moloco_twotone_play_arrow_24,
                ),
                onClick,
                contentDescription = "play/pause",
                tint = Color.White,
            )
        }
    }
}
