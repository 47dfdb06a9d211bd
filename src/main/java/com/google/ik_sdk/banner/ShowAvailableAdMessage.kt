/*
 * Gives the fixed log text for a network show of an available ad.
 */
package com.google.ik_sdk.banner

internal object ShowAvailableAdMessage : () -> String {
    override fun invoke() = "showAdNetwork_ showAvailableAd"
}
