/*
 * Creates a new RewardedInterstitialLoader on every invocation and returns it untyped.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.ads5.RewardedInterstitialLoader

object AdMobSecondaryAdapterFactory : () -> Any? {
    override fun invoke(): Any? {
        return RewardedInterstitialLoader()
    }
}
