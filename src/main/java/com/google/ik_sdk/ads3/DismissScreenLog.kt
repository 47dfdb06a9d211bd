/*
 * Internal lazy log line recording an ad dismissal on a screen.
 */
package com.google.ik_sdk.ads3

internal class DismissScreenLog(private val screen: String) : () -> String {

    override fun invoke(): String = "screen=" + screen + " onAdsDismiss"
}
