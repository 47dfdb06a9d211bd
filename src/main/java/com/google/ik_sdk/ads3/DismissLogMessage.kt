/*
 * Supplies, when invoked, the log text for an ad dismissal on the given screen.
 */
package com.google.ik_sdk.ads3

internal class DismissLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdsDismiss"
}
