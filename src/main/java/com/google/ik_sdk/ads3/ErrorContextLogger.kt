/*
 * Lazily builds a log line saying the screen's error context is null.
 */
package com.google.ik_sdk.ads3

class ErrorContextLogger(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen error context null"
}
