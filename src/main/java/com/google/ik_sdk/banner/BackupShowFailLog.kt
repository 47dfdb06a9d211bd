package com.google.ik_sdk.banner

/**
 * Log text for a backup ad whose show failed.
 */
object BackupShowFailLog : () -> Any {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"

    /** The log under the name the backup load after a failed show (AdLoadFailLog) reads. */
    val instance: BackupShowFailLog get() = this
}
