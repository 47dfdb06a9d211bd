/*
 * Supplies the fixed log text sent once an ID passes the blank check.
 */
package com.google.ik_sdk.core

object AdjustIdReadyLog : () -> String {
    override fun invoke(): String = "setAdjustID ready"
}
