package com.google.ik_sdk.interstitial

/** Log message: "loadAd none ika01 no data" */
object LogLoadNoData : () -> Any {
    /**
     * Fixed text; the object holds no state, so one instance serves every caller.
     */
    override fun invoke(): Any = "loadAd none ika01 no data"
}
