/*
 * Builds log text reporting that an ad loaded for the given screen.
 */
package com.google.ik_sdk.ads

internal class ScreenAdLoadedLog(private val screen: String) : () -> String {
    override fun invoke() = "screen = $screen onAdLoaded"
}
