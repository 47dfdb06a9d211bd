/*
 * Returns a fresh AdManagerRewardedAd on each invocation, typed only as Any?.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.ads6.AdManagerRewardedAd

object BidAdapterFactory : () -> Any? {
    override fun invoke(): Any? {
        return AdManagerRewardedAd()
    }
}
