/*
 * Log-message supplier that reports the captured needRequest and canRequestAd flags when it is
 * invoked.
 */
package com.google.ik_sdk.ads

class CmpRequestStateLog(
    val needRequest: Boolean,
    val canRequestAd: Boolean
) : () -> String {
    override fun invoke(): String = "cmp start needRequest=$needRequest,canRequestAd=$canRequestAd"
}
