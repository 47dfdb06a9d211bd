/*
 * Appends a no-valid-network note to the given message when invoked.
 */
package com.google.ik_sdk.interstitial

class NoAdNetworkLog(
    private val message: String
) : Function0<String> {
    override fun invoke(): String {
        return message + ", process show no adNetwork valid!"
    }
}
