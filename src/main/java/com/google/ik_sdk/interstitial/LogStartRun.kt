package com.google.ik_sdk.interstitial

/**
 * Lazy message supplier saying that the named ad started running.
 */
internal class LogStartRun(private val adName: String) : () -> String {
    override fun invoke(): String = "$adName, start run"
}
