/*
 * A singleton function object whose call returns a fixed log message.
 */
package com.google.ik_sdk.applovin

object AppLovinAvailableLog : () -> String {
    override fun invoke(): String = "Applovin has available"
}
