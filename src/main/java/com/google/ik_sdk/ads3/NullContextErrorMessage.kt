/*
 * Supplies, when invoked, text saying the screen's context was null.
 */
package com.google.ik_sdk.ads3

class NullContextErrorMessage(private val it: String) : () -> String {
    override fun invoke(): String {
        return "screen=$it error context null"
    }
}
