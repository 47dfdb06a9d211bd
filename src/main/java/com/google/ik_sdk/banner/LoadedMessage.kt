/*
 * Gives the backup ad's loaded log text through a no-argument function.
 */
package com.google.ik_sdk.banner

internal typealias BackupAdLoadedLogger = LoadedMessage

internal object LoadedMessage : () -> String {
    override fun invoke() = "loadAndShowBackupAd_ onAdLoaded"
}
