/*
 * Log-message supplier that returns a fixed CMP showForm can-load text.
 */
package com.google.ik_sdk.ads

object CmpShowFormCanLoadLog : () -> String {
    override fun invoke(): String = "cmp check showForm canLoadAd"
}
