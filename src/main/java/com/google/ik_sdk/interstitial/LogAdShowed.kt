package com.google.ik_sdk.interstitial

/** Log message: "$screen, onAdShowed" */
class LogAdShowed(private val screen: String) : () -> String {
    /**
     * Used in InterAdCallback.onAdFailedWithCode, next to setShowingAd(true).
     */
    override fun invoke(): String = screen + ", onAdShowed"
}
