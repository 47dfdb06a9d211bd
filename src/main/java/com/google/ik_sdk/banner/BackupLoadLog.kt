package com.google.ik_sdk.banner

/**
 * Log text for the start of a backup load-and-show.
 */
object BackupLoadLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd"
    }
}

/** The log before the backup banner's load, under the name the banner's backup load (loadBannerCoroutine) gives it. */
internal typealias LoadBackupAdLogger = BackupLoadLog
