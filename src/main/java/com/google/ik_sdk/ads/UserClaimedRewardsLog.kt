package com.google.ik_sdk.ads

/**
 * Log-message supplier that returns the fixed user-claimed-rewards text when invoked.
 */
object UserClaimedRewardsLog : () -> String {
    override fun invoke(): String = "onUserClaimedRewards"
}
