/*
 * Supplies the log line recording onAdsShowTimeout for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenTimeoutLog(private val screen: String) : () -> String {

    override fun invoke(): String = "screen=$screen onAdsShowTimeout"
}
