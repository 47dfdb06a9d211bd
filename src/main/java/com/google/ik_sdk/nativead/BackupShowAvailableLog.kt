/*
 * Supplies, as a zero-argument function, the message logged just before a backup ad is shown.
 */
package com.google.ik_sdk.nativead

internal object BackupShowAvailableLog : Function0<String> {
    override fun invoke(): String {
        return "showAdNetworkBackup_ showAvailableAd"
    }

}
