package com.google.ik_sdk.banner

/**
 * Log text for a backup ad whose show failed.
 */
object BackupShowFailLog : () -> Any {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}
