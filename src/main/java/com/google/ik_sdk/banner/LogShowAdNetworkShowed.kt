/*
 * Supplies a constant message for a successful network show.
 */
package com.google.ik_sdk.banner

internal object LogShowAdNetworkShowed : Function0<Any> {
    override fun invoke(): Any = "showAdNetwork_  onAdShowed"
}
