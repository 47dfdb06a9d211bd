/*
 * A function object that yields the text "<screen>, onAdShowed" each time it is invoked.
 */
package com.google.ik_sdk.reward

internal class AdShowedLog(val screen: String) : () -> String {
    override fun invoke(): String {
        return "$screen, onAdShowed"
    }
}
