package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ModificationClickListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdCountdownButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdCountdownButtons
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.FullscreenSystemUi
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.adBadge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.defaultAdCountdownButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastErrorScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the UI for a WebView based ad (MRAID) and holds the state
 * that tells whether the ad may be closed.
 *
 * @param adViewModel source of the current ad state
 * @param webView
 * @param closeDelay the ad may be closed right away when this is 0
 * @param onButtonRendered called when a button is rendered
 * @param onClose called to close the ad, only once closing is allowed
 * @param adWebViewRenderer factory method to produce the view hosting the webview, giving access for customisation
 * @param modificationClickListener click listener passed on to the renderer
 * @param adSkipCountdownButton countdown button passed on to the ad's buttons
 * @param adCloseCountdownButton countdown button passed on to the ad's buttons
 */
@Composable
internal fun Activity.MraidAdWebViewScreen(
    adViewModel: VastAdViewModel,
    webView: WebView,
    closeDelay: Int,
    onButtonRendered: (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: (
        /* context= */ Context,
        /* webView= */ WebView,
        Int,
        /* canClose= */ MutableStateFlow<Boolean>,
        /* onButtonRendered= */ (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
        /* onClose= */ () -> Unit,
        ModificationClickListener?,
        Dp,
    ) -> View,
    modificationClickListener: ModificationClickListener?,
    adSkipCountdownButton: (@Composable BoxScope.(
        Int,
        Boolean,
        Boolean,
        () -> Unit,
        (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    ) -> Unit)?,
    adCloseCountdownButton: (@Composable BoxScope.(
        Int,
        Boolean,
        Boolean,
        () -> Unit,
        (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    ) -> Unit)?,
) {
    Box(
        modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
    ) {
        // Keyed on closeDelay, so a new delay starts a fresh flow, closable at once only when the
        // delay is 0. The renderer gets this same flow and may set it to true later.
        val canClose = remember(closeDelay) { MutableStateFlow(closeDelay == 0) }
        val adInfoFlow = adViewModel.currentAd
        // Each new ad state recomposes the screen and drives the Crossfade below.
        val adInfo: VastAdViewModel.AdState? by adInfoFlow.collectAsState()

        Crossfade(targetState = adInfo) { adState ->
            val currentAdState = adState
            when (currentAdState) {
                is VastAdViewModel.AdState.Linear -> {}

                is VastAdViewModel.AdState.Loading -> {}

                is VastAdViewModel.AdState.Error -> {
                    VastErrorScreen(currentAdState.errorCode, null, null, Modifier.fillMaxSize())
                }

                is VastAdViewModel.AdState.Mraid -> {
                    // The renderer's close callback goes through the same canClose check as the
                    // back press, so the webview's own close cannot bypass the delay.
                    AndroidView(factory = { context ->
                        adWebViewRenderer(
                            context,
                            webView,
                            closeDelay,
                            canClose,
                            onButtonRendered,
                            { canClose.invokeIfTrue(onClose) },
                            modificationClickListener,
                            DefaultPadding
                        )
                    })
                }

                // No ad state yet, so only the black background shows.
                null -> {}

                else -> {}
            }
        }
        // Placed after the Crossfade so the countdown buttons draw above the ad content in this
        // Box.
        AdCountdownButtons(
            adViewModel,
            adInfo,
            adCloseCountdownButton,
            adSkipCountdownButton
        )

        BackHandler {
            // BackHandler is enabled, so back presses are always consumed. While canClose is false
            // they do nothing.
            canClose.invokeIfTrue(onClose)
        }
        FullscreenSystemUi(this@MraidAdWebViewScreen)
    }
}

/**
 * Builds the UI for a WebView based ad in a static webview and holds the state
 * that tells whether the ad may be closed.
 *
 * @param webView
 * @param closeDelay the ad may be closed right away when this is 0
 * @param onButtonRendered called when a button is rendered
 * @param onClose called to close the ad, only once closing is allowed
 * @param adWebViewRenderer factory method to produce the view hosting the webview, giving access for customisation
 * @param modificationClickListener click listener passed on to the renderer
 */
@Composable
internal fun Activity.StaticAdWebViewScreen(
    webView: WebView,
    closeDelay: Int,
    onButtonRendered: (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: (
        /* context= */ Context,
        /* webView= */ WebView,
        Int,
        /* canClose= */ MutableStateFlow<Boolean>,
        /* onButtonRendered= */ (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
        /* onClose= */ () -> Unit,
        ModificationClickListener?,
        Dp,
    ) -> View,
    modificationClickListener: ModificationClickListener?,
) {
    Box(
        modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
    ) {
        // Same rule as the MRAID screen: closable immediately only when closeDelay is 0.
        val canClose = remember(closeDelay) { MutableStateFlow(closeDelay == 0) }

        // The factory runs when this view first enters composition. Later recompositions do not
        // rebuild the renderer's view.
        AndroidView(factory = { context ->
            adWebViewRenderer(
                context,
                webView,
                closeDelay,
                canClose,
                onButtonRendered,
                { canClose.invokeIfTrueOnce(onClose) },
                modificationClickListener,
                DefaultPadding
            )
        })

        // Back presses are consumed here too and close only once canClose is true.
        BackHandler {
            canClose.invokeIfTrueOnce(onClose)
        }

        FullscreenSystemUi(this@StaticAdWebViewScreen)
    }
}

/**
 * Inset for the ad badge from the screen edges.
 */
private val DefaultPadding = 12.dp

/**
 * Runs doThing only while the flow holds true and leaves the value unchanged.
 */
private fun MutableStateFlow<Boolean>.invokeIfTrue(doThing: () -> Unit) {
    if (this.value) {
        doThing.invoke()
    }
}

/**
 * Same check as invokeIfTrue, but the value is set back to false, so doThing runs once.
 */
private fun MutableStateFlow<Boolean>.invokeIfTrueOnce(doThing: () -> Unit) {
    if (this.compareAndSet(true, false)) {
        doThing.invoke()
    }
}

/**
 * Shows the ad's webview over the background, with the optional close countdown button
 * and the badge at the bottom start corner.
 */
@Composable
private fun AdWebViewRenderDisplay(
    view: WebView,
    closeDelay: Int,
    canClose: MutableState<Boolean>,
    onButtonRendered: (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black,
    adCloseCountdownButton: (@Composable BoxScope.(
        Int,
        Boolean,
        Boolean,
        () -> Unit,
        (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    ) -> Unit)? = defaultAdCountdownButton(),
    modificationClickListener: ModificationClickListener?,
    padding: Dp,
) {
    Box(
        modifier = modifier
                .fillMaxSize()
                .background(backgroundColor)
    ) {
        // The webview is drawn first so the countdown button and badge are layered on top of it.
        AdWebView(view, Modifier.fillMaxSize(), modificationClickListener)

        if (adCloseCountdownButton != null) {
            // A negative delay is clamped to 0 before toUInt, since -1.toUInt() would wrap to
            // 4294967295 and the countdown would never end. Keyed on closeDelay so the count
            // survives recomposition.
            val counter = remember(closeDelay) { ValueHolder(closeDelay.coerceAtLeast(0).toUInt()) }
            // The remembered lambda sets canClose to true and keeps one instance per canClose
            // across recompositions.
            AdCountdownButton(
                counter,
                true,
                canClose.value,
                remember(canClose) { { canClose.value = true } },
                onClose,
                onButtonRendered,
                adCloseCountdownButton
            )
        }

        // The badge is pinned to the bottom start corner and inset by the given padding.
        adBadge(
            Modifier
                    .align(Alignment.BottomStart)
                    .padding(padding)
        ).invoke(this, onButtonRendered)
    }
}

/**
 * Default factory for the view hosting the ad's webview: a ComposeView that renders
 * the webview with its close countdown button inside the SDK theme.
 */
fun defaultAdWebViewRenderer(
    backgroundColor: Color = Color.Black,
    adCloseCountdownButton: @Composable () -> (@Composable BoxScope.(
        Int,
        Boolean,
        Boolean,
        () -> Unit,
        (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    ) -> Unit) = { defaultAdCountdownButton() },
): (
    /* context= */ Context,
    /* webView= */ WebView,
    Int,
    /* canClose= */ MutableStateFlow<Boolean>,
    /* onButtonRendered= */ (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
    /* onClose= */ () -> Unit,
    ModificationClickListener?,
    Dp,
) -> View {
    return { context: Context,
                webView: WebView,
                closeDelay: Int,
                canClose: MutableStateFlow<Boolean>,
                onButtonRendered: (CustomUserEventBuilderService.UserInteraction.Button) -> Unit,
                onClose: () -> Unit,
                modificationClickListener: ModificationClickListener?,
                padding: Dp,
        ->
        ComposeView(context)
                .apply {
                    // Gives the hosting view a fixed resource id so it can be found by that id.
                    id = R.id.moloco_fullscreen_ad_view_id
                    setContent {
                        AdTheme {
                            // Seeded once from the flow's value when the content is first
                            // composed. Later writes to the flow are not read back here; changes
                            // flow only from this state into canClose.
                            val canCloseState = remember { mutableStateOf(canClose.value) }
                            // Mirrors the compose state back into the flow shared with the caller.
                            LaunchedEffect(Unit) {
                                // snapshotFlow emits the current value and then each distinct
                                // change. LaunchedEffect(Unit) starts one collector for the life
                                // of this composition, which keeps the caller's flow in step with
                                // the countdown.
                                snapshotFlow { canCloseState.value }
                                    .collect { canClose.value = it }
                            }
                            AdWebViewRenderDisplay(
                                webView,
                                closeDelay,
                                canCloseState,
                                onButtonRendered,
                                onClose,
                                backgroundColor = backgroundColor,
                                adCloseCountdownButton = adCloseCountdownButton(),
                                modificationClickListener = modificationClickListener,
                                padding = padding
                            )
                        }
                    }
                }
    }
}
