package com.google.ik_sdk.interstitial

/** Log message: "dayCohortFlow start" */
object LogDayCohortStart : () -> Any {
    /**
     * Fixed text; the object holds no state and is shared by every caller.
     */
    override fun invoke(): Any = "dayCohortFlow start"
}
