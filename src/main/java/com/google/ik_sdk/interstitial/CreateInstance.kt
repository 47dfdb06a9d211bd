package com.google.ik_sdk.interstitial

import com.google.ik_sdk.ads5.AdMobLoader2

/** Creates a new AdMobLoader2 */
object CreateInstance : () -> Any {
    /**
     * Each call returns a new AdMobLoader2, never a shared instance.
     */
    override fun invoke(): Any = AdMobLoader2()
}
