/*
 * Supplies a lazy log line noting that the given screen started running.
 */
package com.google.ik_sdk.ads3

internal class ScreenRunLog(private val screenId: String) : () -> String {
    override fun invoke() = "screen=${screenId} start run"
}
