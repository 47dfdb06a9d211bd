/*
 * Log message lambda that names the screen a display-ad load starts for.
 */
package com.google.ik_sdk.nativead

internal class LoadDisplayAdStartMessage(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "loadDisplayAd start screen = $screen"
    }
}
