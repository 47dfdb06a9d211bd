/*
 * Builds the same "error context null" message as ScreenNullContextErrorLog for the given screen.
 */
package com.google.ik_sdk.ads3

public class ScreenNullContextLog(
    private val screen: String
) : () -> String {
    override fun invoke(): String = "screen=$screen error context null"
}
