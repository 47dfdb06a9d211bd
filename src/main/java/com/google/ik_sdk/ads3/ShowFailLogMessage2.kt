/*
 * Produces, when invoked, the log text for an ad show failure on a screen.
 */
package com.google.ik_sdk.ads3

internal class ShowFailLogMessage2(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen" + " onAdsShowFail"
}
