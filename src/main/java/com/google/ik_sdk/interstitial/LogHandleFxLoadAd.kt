package com.google.ik_sdk.interstitial

/** Log message: "handleFx loadAd" */
object LogHandleFxLoadAd : () -> Any {
    /**
     * Same text as LogHandleFxLoadAdDup, but a separate object identity.
     */
    override fun invoke(): Any = "handleFx loadAd"
}
