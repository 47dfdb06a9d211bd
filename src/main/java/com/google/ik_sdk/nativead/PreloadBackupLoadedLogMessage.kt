package com.google.ik_sdk.nativead

/**
 * Message for backup ad loaded
 */
internal object PreloadBackupLoadedLogMessage : () -> Any {
    /**
     * Same text as PreloadBackupLoadedMessage; AdLoadListenerAdapter logs this one instead.
     */
    override fun invoke(): Any {
        return "preloadAd_ loadBackupAd_ onAdLoaded"
    }
}
