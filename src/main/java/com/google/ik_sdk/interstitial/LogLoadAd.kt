package com.google.ik_sdk.interstitial

/** Log message: "loadAd ika01" */
object LogLoadAd : () -> Any {
    /**
     * Fixed text; compare LogLoadNone, which adds the word "none".
     */
    override fun invoke(): Any = "loadAd ika01"
}
