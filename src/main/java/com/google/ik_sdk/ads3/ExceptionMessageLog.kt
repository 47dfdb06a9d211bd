/*
 * Lazy log message that renders the wrapped exception's message when invoked.
 */
package com.google.ik_sdk.ads3

internal class ExceptionMessageLog(private val exception: Exception) : () -> String {
    override fun invoke(): String {
        return "Exception=${exception.message}"
    }
}
