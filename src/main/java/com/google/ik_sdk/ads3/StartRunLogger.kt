/*
 * Lazily builds a log line marking that a screen's run started.
 */
package com.google.ik_sdk.ads3

class StartRunLogger(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen start run"
}
