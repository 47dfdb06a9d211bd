/*
 * Supplies, as a zero-argument function for the logger, the backup-loaded message.
 */
package com.google.ik_sdk.nativead

internal object BackupLoadedLog : Function0<String> {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ onAdLoaded"
    }

}
