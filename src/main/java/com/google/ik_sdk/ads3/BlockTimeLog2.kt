/*
 * Builds, only when invoked, a log message with the screen and startTime minus the tracker's
 * timestamp at that moment, so startTime 5000 and timestamp 3000 show 2000.
 */
package com.google.ik_sdk.ads3

public class BlockTimeLog2(
    private val screen: String,
    private val startTime: Long,
    private val tracker: AdsManager
) : () -> String {
    override fun invoke(): String = "screen=$screen block time: ${startTime - tracker.timestamp}"
}
