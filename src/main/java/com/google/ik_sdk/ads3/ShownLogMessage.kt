/*
 * Defers building the log line that records an ad shown on a screen.
 */
package com.google.ik_sdk.ads3

internal class ShownLogMessage(
    private val screenId: String
) : () -> String {

    override fun invoke(): String = "screen=$screenId onAdsShowed"
}
