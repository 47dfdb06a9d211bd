/*
 * Lazy log line recording an ad show timeout on a screen.
 */
package com.google.ik_sdk.ads3

class ShowTimeoutLog(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=" + screen + " onAdsShowTimeout"
}
