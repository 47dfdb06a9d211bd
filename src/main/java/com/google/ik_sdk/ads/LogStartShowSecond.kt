/*
 * Returns the same text as LogStartShow, so the two give identical log lines.
 */
package com.google.ik_sdk.ads

object LogStartShowSecond: () -> Any {
    override fun invoke() = "start show"
}
