/*
 * Builds the start-show log message for the named screen when invoked.
 */
package com.google.ik_sdk.ads3

internal class ScreenShowStartLog(
    private val screenName: String
) : () -> String {
    override fun invoke(): String {
        return "screen=$screenName start show"
    }
}
