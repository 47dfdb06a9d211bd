/*
 * Supplies the debug line CleanupShowListener logs once a backup ad shows.
 */
package com.google.ik_sdk.nativead

internal object BackupShowAdLog : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ onAdShowed"
}
