/*
 * Supplies the fixed log text for showing an available network ad.
 */
package com.google.ik_sdk.banner

internal object ShowNetworkAvailableLog : Function0<Any> {
    override fun invoke(): Any = "showAdNetwork_ showAvailableAd"
}
