package com.google.ik_sdk.banner

/**
 * Supplies the fixed preload log text as a no-argument string function.
 */
internal object PreloadAdLogMessage : () -> String {
    override fun invoke(): String {
        return "preloadAd_ loadPreloadAd"
    }
}
