package com.google.ik_sdk.interstitial

/** Log message: "$screen, onAdDismissed" */
class LogAdDismissed(private val screen: String) : () -> String {
    /**
     * The text is rebuilt on each call from the screen name captured at construction.
     */
    override fun invoke(): String = screen + ", onAdDismissed"
}
