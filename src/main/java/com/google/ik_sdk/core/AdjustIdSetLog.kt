/*
 * Builds log text that names the Adjust ID being applied.
 */
package com.google.ik_sdk.core

class AdjustIdSetLog(private val adjustId: String) : () -> String {
    override fun invoke(): String = "setAdjustID call set ="+adjustId
}
