/*
 * Lazy log message putting the exception's string form after "onError".
 */
package com.google.ik_sdk.ads3

internal class ErrorLog(private val exception: Exception) : () -> String {

    override fun invoke(): String = "onError $exception"
}
