/*
 * Supplies, as a lambda, the fixed message logged when AppLovin initialization starts.
 */
package com.google.ik_sdk.applovin

internal object ApplovinStartInitLog : () -> Any {
    override fun invoke(): Any = "Applovin start init"
}
