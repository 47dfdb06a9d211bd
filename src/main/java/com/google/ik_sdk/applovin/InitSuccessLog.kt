/*
 * Supplies, as a function object, the fixed log text for a successful Applovin initialization.
 */
package com.google.ik_sdk.applovin

object InitSuccessLog : () -> String {

    override fun invoke(): String = "Applovin initialized"
}
