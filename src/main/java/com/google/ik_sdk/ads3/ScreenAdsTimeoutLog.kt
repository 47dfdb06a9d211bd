/*
 * A lazy log message naming the screen whose ad show timed out.
 */
package com.google.ik_sdk.ads3

internal class ScreenAdsTimeoutLog(private val tagName: String) : () -> String {
	override fun invoke(): String = "screen=$tagName onAdsShowTimeout"
}
