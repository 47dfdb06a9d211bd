package com.google.ik_sdk.banner

/**
 * Log message for a preloaded inline banner that finished loading.
 */
object PreloadLoadedMessage : () -> String {
    /**
     * Returns the same constant text on every call.
     */
    override fun invoke(): String = "preloadAd_ loadBackupAd_ onAdLoaded"
}
