/*
 * Log message lambda for a backup ad that finished loading during preload.
 */
package com.google.ik_sdk.nativead

internal object PreloadBackupLoadedMessage : () -> Any {
    override fun invoke(): Any {
        return "preloadAd_ loadBackupAd_ onAdLoaded"
    }
}
