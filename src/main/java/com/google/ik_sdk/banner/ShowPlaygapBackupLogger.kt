package com.google.ik_sdk.banner

/**
 * Constant log message supplier reporting that the Playgap backup ad was shown.
 */
internal object ShowPlaygapBackupLogger : () -> Any {
    override fun invoke(): Any {
        return "showPlaygapAdBackup_ onAdShowed"
    }
}
