/*
 * Lazily builds a log line naming the screen whose ad failed to show.
 */
package com.google.ik_sdk.ads3

internal class ScreenAdShowFailMessage(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdShowFail"
}
