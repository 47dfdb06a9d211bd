/*
 * Log-message supplier that returns the fixed reward-screen-closed text when invoked.
 */
package com.google.ik_sdk.ads

object RewardClosedLog : () -> String {
    override fun invoke(): String = "onRewardScreenClosed"
}
