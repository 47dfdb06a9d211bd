/*
 * Supplies, on demand, the log text for a backup show with backup disabled.
 */
package com.google.ik_sdk.banner

object BackupDisabledLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
}
