package com.google.ik_sdk.banner

/**
 * Log text for the start of a backup load-and-show.
 */
object BackupLoadLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd"
    }
}
