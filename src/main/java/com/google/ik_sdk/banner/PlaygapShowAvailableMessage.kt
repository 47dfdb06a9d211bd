/*
 * Gives the fixed log text for a backup show of an available ad.
 */
package com.google.ik_sdk.banner

internal object PlaygapShowAvailableMessage : () -> String {
    override fun invoke() = "showPlaygapAdBackup_ showAvailableAd"
}
