package com.google.ik_sdk.ads4

/**
 * Fixed log text for a failed first-ad load.
 */
private val loadFirstAdInnerLoadFailLog: () -> String = { "loadFirstAdInner loadFail" }

/** The line as the first-ad load (LoadFirstAdsCoroutine) builds it. */
internal class LoadFirstAdInnerLoadFailLog : () -> String {
    override fun invoke(): String = loadFirstAdInnerLoadFailLog()
}
