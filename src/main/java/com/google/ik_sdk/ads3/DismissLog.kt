/*
 * Supplies a lazy log line recording an ad dismissal on the screen.
 */
package com.google.ik_sdk.ads3

class DismissLog(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=" + screen + " onAdsDismiss"
}
