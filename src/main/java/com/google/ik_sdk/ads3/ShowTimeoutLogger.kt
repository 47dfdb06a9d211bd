package com.google.ik_sdk.ads3

/**
 * Logger cho callback timeout.
 */
class ShowTimeoutLogger(private val screen: String) : () -> String {
    /**
     * Builds the text on each invoke; screen "home" gives "screen=home onAdsShowTimeout".
     */
    override fun invoke(): String = "screen=$screen onAdsShowTimeout"
}
