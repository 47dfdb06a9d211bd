/*
 * Log message supplier that produces "screen = <screen> start run" for the given screen.
 */
package com.google.ik_sdk.ads

class ScreenStartLogAlt(private val screen: String) : Function0<String> {
    override fun invoke(): String = "screen = $screen start run"
}
