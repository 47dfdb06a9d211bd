/*
 * Log message supplier that produces "screen = <screen> onAdLoaded" for the given screen.
 */
package com.google.ik_sdk.ads

class ScreenLoadedCheckLog(private val screen: String) : Function0<String> {
    override fun invoke(): String = "screen = $screen onAdLoaded"
}
