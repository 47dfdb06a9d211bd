package com.google.ik_sdk.interstitial

/** Log message: "inter_custom, load fail" */
class LogCustomLoadFail : () -> String {
    /**
     * A class, not an object, so each use creates a new instance.
     */
    override fun invoke(): String = "inter_custom, load fail"
}
