package com.google.ik_sdk.interstitial


/** Creates a new AdMobLoader2 */
object CreateInstance : () -> Any {
    /**
     * Each call returns a new AdMobLoader2, never a shared instance.
     */
    override fun invoke(): Any = AdMobLoader2()
}
