/*
 * A singleton function object that returns the fixed log text "start adjust".
 */
package com.google.ik_sdk.billing

internal object AdjustStartMessage : () -> String {
    override fun invoke(): String = "start adjust"
}
