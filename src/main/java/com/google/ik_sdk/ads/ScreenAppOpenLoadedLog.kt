/*
 * Produces the screen-tagged onAdLoaded log text when invoked.
 */
package com.google.ik_sdk.ads

internal class ScreenAppOpenLoadedLog(private val screen: String) : () -> String {
    override fun invoke() = "screen = $screen onAdLoaded"
}
