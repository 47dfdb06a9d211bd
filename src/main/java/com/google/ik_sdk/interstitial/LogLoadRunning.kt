package com.google.ik_sdk.interstitial

/** Log message: "loadAd none ika01 running" */
object LogLoadRunning : () -> Any {
    /**
     * Fixed text, typed as Any like the other stateless log objects.
     */
    override fun invoke(): Any = "loadAd none ika01 running"
}
