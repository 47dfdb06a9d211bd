/*
 * Builds, only when invoked, a log line saying the given screen starts running.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartLog(private val screenId: String) : () -> String {
    override fun invoke() = "screen=${screenId} start run"
}
