/*
 * Supplies, when invoked, "error" followed by the exception's message.
 */
package com.google.ik_sdk.ads3

class ExceptionMessage(private val it: Exception) : () -> String {
    override fun invoke(): String {
        return "error ${it.message}"
    }
}
