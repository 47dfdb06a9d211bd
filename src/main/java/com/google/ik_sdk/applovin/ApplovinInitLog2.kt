/*
 * Supplies the fixed message logged once AppLovin initialization completes.
 */
package com.google.ik_sdk.applovin

internal object ApplovinInitLog2 : () -> Any {
    override fun invoke(): Any = "Applovin initialized"
}
