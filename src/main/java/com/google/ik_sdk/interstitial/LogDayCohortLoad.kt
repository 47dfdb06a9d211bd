package com.google.ik_sdk.interstitial

/** Log message: "dayCohortFlow loadAd" */
object LogDayCohortLoad : () -> Any {
    /**
     * Fixed text; the object holds no state and is shared by every caller.
     */
    override fun invoke(): Any = "dayCohortFlow loadAd"
}
