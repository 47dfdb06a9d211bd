package com.google.ik_sdk.interstitial

/**
 * Lazy message supplier, logged when the first-ad load fails.
 */
internal data object LogLoadFirstAdLoadFail : () -> String {
    override fun invoke(): String = "loadFirstAdInner loadFail"
}
