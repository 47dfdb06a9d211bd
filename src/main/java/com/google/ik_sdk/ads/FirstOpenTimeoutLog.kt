/*
 * Lazy log message supplier for the first-open timeout, logged on splash timeout.
 */
package com.google.ik_sdk.ads

internal object FirstOpenTimeoutLog : () -> String {
    override fun invoke(): String = "FirstOpenApp time out"
}
