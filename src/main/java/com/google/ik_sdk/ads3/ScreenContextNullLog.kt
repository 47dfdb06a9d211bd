/*
 * Lazy debug message for a screen whose context was null.
 */
package com.google.ik_sdk.ads3

internal class ScreenContextNullLog(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen error context null"
    }
}
