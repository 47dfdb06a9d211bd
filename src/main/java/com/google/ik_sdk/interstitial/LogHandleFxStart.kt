package com.google.ik_sdk.interstitial

/** Log message: "handleFx start" */
object LogHandleFxStart : () -> Any {
    /**
     * Fixed text; the object holds no state and is shared by every caller.
     */
    override fun invoke(): Any = "handleFx start"
}
