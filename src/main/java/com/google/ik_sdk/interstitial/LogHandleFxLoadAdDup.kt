package com.google.ik_sdk.interstitial

/** Log message: "handleFx loadAd", a separate instance from LogHandleFxLoadAd */
object LogHandleFxLoadAdDup : () -> Any {
    /**
     * Same text as LogHandleFxLoadAd, but a separate object identity.
     */
    override fun invoke(): Any = "handleFx loadAd"
}
