/*
 * Defers building the log text for the rewarded event on the given screen.
 */
package com.google.ik_sdk.ads3

internal class RewardedLogMessage(
    private val screenId: String
) : () -> String {

    override fun invoke(): String = "screen=$screenId onAdsRewarded"
}
