/*
 * Supplies the fixed log text used when a load succeeds.
 */
package com.google.ik_sdk.reward

object OnAdLoadedMessage : () -> String {
    override fun invoke(): String {
        return "onAdLoaded"
    }
}
