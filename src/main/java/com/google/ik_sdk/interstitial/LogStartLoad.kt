package com.google.ik_sdk.interstitial

/** Log message: "start load" */
object LogStartLoad : () -> Any {
    /**
     * Returns the same fixed text on every call and holds no state.
     */
    override fun invoke(): Any = "start load"
}
