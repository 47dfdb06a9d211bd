package com.google.ik_sdk.banner

/**
 * Log message for a backup ad whose network is not supported.
 */
object AdLoadFailBlock : () -> String {
    /**
     * Logged after the show failure has already been reported to the callback.
     */
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
}
