/*
 * Lazy log line recording that an ad showed on a screen.
 */
package com.google.ik_sdk.ads3

class ShowedLog(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=" + screen + " onAdsShowed"
}
