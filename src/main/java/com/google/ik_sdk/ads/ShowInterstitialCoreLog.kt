/*
 * Lazy log message supplier marking that the interstitial show core ran.
 */
package com.google.ik_sdk.ads

internal object ShowInterstitialCoreLog : () -> String {
    override fun invoke(): String = "showInterstitialAdCore run"
}
