/*
 * Builds a log message from the exception's message, which prints as null when the exception
 * carries none.
 */
package com.google.ik_sdk.ads3

public class ErrorMessageLog(
    private val exception: Exception
) : () -> String {
    override fun invoke(): String = "onError = ${exception.message}"
}
