/*
 * Builds log text marking the start of a run for a screen.
 */
package com.google.ik_sdk.ads

internal class ScreenStartRunLog2(private val screen: String) : () -> String {
    override fun invoke() = "screen = $screen start run"
}
