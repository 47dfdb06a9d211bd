/*
 * Log-message supplier that returns the fixed reward-screen-failed text when invoked.
 */
package com.google.ik_sdk.ads

object RewardFailedLog : () -> String {
    override fun invoke(): String = "onRewardScreenFailed"
}
