/*
 * Supplies a fixed log message for the start of AppLovin initialization.
 */
package com.google.ik_sdk.applovin

object ApplovinInitLog : () -> String {
    override fun invoke() = "Applovin start init"
}
