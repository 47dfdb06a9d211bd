package com.google.ik_sdk.interstitial

/** Log message: "inter_custom, loaded" */
class LogCustomLoaded : () -> String {
    /**
     * A class, not an object, so each use creates a new instance.
     */
    override fun invoke(): String = "inter_custom, loaded"
}
