/*
 * Renders a preview of the medium native video template in a fixed 300×250 dp box. The public
 * `content` lambda forwards to the private Content, which calls NativeMediumVideoPreview.Content.
 * That function passes hardcoded sample data and a visibility tracker from the service locator
 * into NativeMediumVideo. The sample data wires in a stub VAST view model whose state is Ready
 * from construction, holding a stub linear player. No method on either stub changes any flow, so
 * they keep their initial values: enabled true, visible false, unmuted, playing true, position
 * zero, status null and overlay Hidden.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Overlay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackStatus
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Progress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressValue
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("ktlint")
internal object NativeMediumVideoSingletons {
    /**
     * Holding the preview as a composable lambda value lets a host invoke it inside any
     * composition without referring to the nested objects.
     */
    val content: @Composable () -> Unit =
        {
            Content()
        }

    @Composable private fun Content() {
        NativeMediumVideoPreview.Content()
    }

    internal object NativeMediumVideoPreview {
        @Composable
        fun Content() {
            // The box size is fixed, so the template is shown at 300×250 dp whatever the parent's
            // constraints.
            val modifier = Modifier.size(300.dp, 250.dp)
            // Neither the data nor the tracker is remembered, so each recomposition of Content
            // builds a new SampleVastAdState with fresh flows and fetches the tracker again.
            val data = SampleData()
            val viewVisibilityTracker = ServiceLocator.Visibility.viewVisibilityTracker()

            NativeMediumVideo(
                modifier,
                data,
                viewVisibilityTracker = viewVisibilityTracker
            )
        }

        /**
         * Every callback here is an empty lambda, so volume, title, subtitle, icon, rating and
         * call-to-action events have no effect.
         */
        private fun SampleData(): NativeMediumVideoData {
            // Title, subtitle, icon, rating and call to action reuse the NativeSmallData types, so
            // this preview carries the same text and icon as the small template preview.
            return NativeMediumVideoData(
                video = NativeMediumVideoData.VideoAdConfig(
                    vastAdViewModel = SampleVastAdState(),
                    onVideoClick = {},
                ),
                title = NativeSmallData.Title2(
                    "Bubble Pop! Puzzle Game Legend"
                ) {},
                subtitle = NativeSmallData.Title2(
                    "Example Studio"
                ) {},
                icon = NativeSmallData.Icon(
                    "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                ) {},
                rating = NativeSmallData.Rating(
                    4.0f,
                    5
                ) {},
                cta = NativeSmallData.CallToAction(
                    "Download Now",
                ) {},
                onTitleClick = {},
                onSubtitleClick = {}
            )
        }

        /**
         * Because the UI state starts as Ready with a player already attached, the template
         * renders the player immediately and never goes through any other UI state.
         */
        private class SampleVastAdState : VastAdViewModel {
            private val enabled = MutableStateFlow(true)
            private val visible = MutableStateFlow(false)
            private val state = MutableStateFlow(
                VastAdViewModel.UiState.Ready(
                    player = SampleVastLinearPlayer(),
                    isMuted = false,
                )
            )

            override fun state(): StateFlow<VastAdViewModel.UiState> = state

            /**
             * Each call returns a new flow holding Hidden rather than a shared field, so separate
             * collectors get separate flows; since none ever emits, the overlay stays hidden.
             */
            override fun overlay(): StateFlow<Overlay.State> {
                return MutableStateFlow(Overlay.State.Hidden)
            }

            override fun visible(): StateFlow<Boolean> {
                return visible
            }

            override fun enabled(): StateFlow<Boolean> {
                return enabled
            }

            /**
             * Neither show nor hide touches the visible flow, so visible() reports false for the
             * life of this stub.
             */
            override fun show() {
            }

            override fun hide() {
            }

            /**
             * All event callbacks are no-ops, so button presses and close in the preview are
             * dropped without side effects.
             */
            override fun onButton(button: CustomUserEventBuilderService.Event.Button) {
            }

            override fun onButtonType(buttonType: CustomUserEventBuilderService.Event.Button.ButtonType) {
            }

            override fun close() {
            }

            /**
             * The stub player reports playing at position 0 with a null status, and because
             * onProgress, play and pause do nothing, position and playing never change.
             */
            private class SampleVastLinearPlayer : LinearPlayer {
                private val playing = MutableStateFlow(true)
                private val position = MutableStateFlow(ProgressValue<Long>(0L))
                private val status = MutableStateFlow<PlaybackStatus?>(null)

                /**
                 * This address is the only value currentVideoUrl returns.
                 */
                val videoUrl = "https://file-examples.com/storage/fee472ce6e64b122ba0c8b3/2017/04/file_example_MP4_640_3MG.mp4"

                override fun destroy() {
                }

                override fun overlay(): StateFlow<Overlay.State> {
                    return MutableStateFlow(Overlay.State.Hidden)
                }

                override fun currentVideoUrl(): String {
                    return videoUrl
                }

                override fun playing(): StateFlow<Boolean> {
                    return playing
                }

                override fun status(): StateFlow<PlaybackStatus?> {
                    return status
                }

                override fun position(): StateFlow<ProgressValue<Long>> {
                    return position
                }

                override fun onVisible() {
                }

                override fun play() {
                }

                override fun pause() {
                }

                override fun onButton(button: CustomUserEventBuilderService.Event.Button) {
                }

                override fun onButtonType(buttonType: CustomUserEventBuilderService.Event.Button.ButtonType) {
                }

                override fun onSkip() {
                }

                override fun onProgress(progress: Progress) {
                }

                override fun onError(error: AdError) {
                }

                override fun onEnd() {
                }

                override fun onReplay() {
                }

                override fun onTouch(position: CustomUserEventBuilderService.Event.TouchPosition) {
                }

                override fun setMuted(muted: Boolean) {
                }

                override fun setFullscreen(enabled: Boolean) {
                }

                /**
                 * canSeek returns true and isMuted returns false; the false matches the isMuted =
                 * false passed into the Ready state above.
                 */
                override fun canSeek(): Boolean {
                    return true
                }

                override fun isMuted(): Boolean {
                    return false
                }
            }
        }
    }
}
