/*
 * Produces, when invoked, the log text for an ad dismissal on a screen.
 */
package com.google.ik_sdk.ads3

internal class AppOpenDismissLog(val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen" + " onAdsDismiss"
}
