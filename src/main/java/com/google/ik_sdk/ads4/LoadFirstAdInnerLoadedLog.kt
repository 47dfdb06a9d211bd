package com.google.ik_sdk.ads4

/**
 * Fixed log text for a successful first-ad load.
 */
private val loadFirstAdInnerLoadedLog: () -> String = { "loadFirstAdInner loaded" }

/** The line as the first-ad load (LoadFirstAdsCoroutine) builds it. */
internal class LoadFirstAdInnerLoadedLog : () -> String {
    override fun invoke(): String = loadFirstAdInnerLoadedLog()
}
