package com.google.ik_sdk.interstitial

/** Log message: "loadAd none ika01" */
object LogLoadNone : () -> Any {
    /**
     * Differs from LogLoadNoData and LogLoadRunning only by lacking their suffix.
     */
    override fun invoke(): Any = "loadAd none ika01"
}
