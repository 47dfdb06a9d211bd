package com.google.ik_sdk.interstitial

internal class LogProcessShowAdNetwork(
    private val adName: String,
    private val adNetwork: String?
) : () -> String {
    /**
     * E.g. adName "a", adNetwork "b" gives "a, process show adNetwork=b".
     */
    override fun invoke(): String =
        "$adName, process show adNetwork=$adNetwork"
}

/** The line under the name the older show (ShowAdsCoroutine) logs it. */
internal typealias ShowAdsLog = LogProcessShowAdNetwork
