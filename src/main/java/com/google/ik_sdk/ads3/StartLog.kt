/*
 * Supplies a fixed, lazily built log message marking the start of a flow.
 */
package com.google.ik_sdk.ads3

internal object StartLog : () -> String {
    override fun invoke() = "start"
}
