/*
 * Builds the log message reporting a null context for the given screen.
 */
package com.google.ik_sdk.ads3

public class ScreenNullContextErrorLog(
    private val screen: String
) : () -> String {
    override fun invoke(): String = "screen=$screen error context null"
}
