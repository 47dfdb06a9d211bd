package com.google.ik_sdk.interstitial

/** Log message: screen + ", onAdShowFailed start showCustom" */
class LogShowCustomStart(private val screen: String) : () -> String {
    /**
     * Logged in InterAdCallback.onAdFailed just before the custom fallback is launched.
     */
    override fun invoke(): String = screen + ", onAdShowFailed start showCustom"
}
