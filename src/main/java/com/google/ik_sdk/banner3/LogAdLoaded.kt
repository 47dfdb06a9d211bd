/*
 * A stateless supplier of a fixed log text, built only when invoked.
 */
package com.google.ik_sdk.banner3

object LogAdLoaded : () -> String {
    override fun invoke(): String = "start mediationStarted"
}
