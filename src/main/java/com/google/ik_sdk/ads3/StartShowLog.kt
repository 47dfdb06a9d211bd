/*
 * Builds the log message marking the start of an ad show on the given screen.
 */
package com.google.ik_sdk.ads3

public class StartShowLog(
    private val screen: String
) : () -> String {
    override fun invoke(): String = "screen=$screen start show"
}
