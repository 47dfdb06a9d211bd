/*
 * Translates each generic static-ad error into its banner or fullscreen counterpart, one branch
 * per error kind, so shared rendering code reports one error type and each ad format relabels it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.StaticAdError.*
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.StaticBannerAdError.*
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.StaticFullscreenAdError.*

internal fun StaticAdError.toStaticBannerError(): StaticBannerAdError {
    // The when is the returned expression with no else branch, so it must cover every
    // StaticAdError constant; adding a constant without a branch here stops compilation.
    return when (this) {
        STATIC_AD_UNKNOWN_ERROR -> STATIC_BANNER_AD_UNKNOWN_ERROR

        STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR -> STATIC_BANNER_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR

        STATIC_AD_WEBVIEW_RECEIVED_ERROR -> STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR

        STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR -> STATIC_BANNER_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR
    }
}

internal fun StaticAdError.toStaticFullscreenError(): StaticFullscreenAdError {
    // Mirrors the banner mapping branch for branch, so a new error kind needs entries in both
    // functions.
    return when (this) {
        STATIC_AD_UNKNOWN_ERROR -> STATIC_FULLSCREEN_AD_UNKNOWN_ERROR

        STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR -> STATIC_FULLSCREEN_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR

        STATIC_AD_WEBVIEW_RECEIVED_ERROR -> STATIC_FULLSCREEN_AD_WEBVIEW_RECEIVED_ERROR

        STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR -> STATIC_FULLSCREEN_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR
    }
}
