/*
 * Lazily builds a timeout log line, e.g. "screen=home onAdsShowTimeout".
 */
package com.google.ik_sdk.ads3

class AdsShowTimeoutMessage(private val screen: String) : () -> String {
    override fun invoke(): String{
        return "screen=" + screen + " onAdsShowTimeout"
    }
}
