/*
 * Supplies the fixed log text for showing an available backup ad.
 */
package com.google.ik_sdk.banner

internal object ShowBackupAvailableLog : Function0<Any> {
    override fun invoke(): Any = "showAdNetworkBackup_ showAvailableAd"
}
