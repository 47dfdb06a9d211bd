/*
 * Supplies, when invoked, text saying ads were shown on the given screen.
 */
package com.google.ik_sdk.ads3

class AdsShowedMessage(private val it: String) : () -> String {
    override fun invoke(): String {
        return "screen=$it onAdsShowed"
    }
}
