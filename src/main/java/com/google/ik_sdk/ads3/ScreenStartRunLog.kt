/*
 * A lazy log message marking the start of a run for one screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartRunLog(private val tagName: String) : () -> String {
	override fun invoke(): String = "screen=$tagName, start run"
}
