/*
 * Returns the fixed log tag for a failed backup ad show.
 */
package com.google.ik_sdk.banner

internal object BackupAdShowFailTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail"
    }
}
