/*
 * Lazy log message builder marking that the named screen started running.
 */
package com.google.ik_sdk.ads

internal class ScreenStartRunLog(
    private val screenName: String,
) : () -> String {
    override fun invoke(): String = "screen = $screenName start run"
}
