/*
 * Internal lazy log line recording that an ad showed on a screen.
 */
package com.google.ik_sdk.ads3

internal class ShowedScreenLog(private val screen: String) : () -> String {

    override fun invoke(): String = "screen=" + screen + " onAdsShowed"
}
