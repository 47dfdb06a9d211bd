package com.google.ik_sdk.banner

/**
 * Log message for a show failure when the backup ad is disabled.
 */
object BackupDisabledMessage : () -> String {
    /**
     * Returns the same constant text on every call, wherever a () -> String message is expected.
     */
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
}
