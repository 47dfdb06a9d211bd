/*
 * Supplies the fixed log text for the null step of setAdjustID.
 */
package com.google.ik_sdk.core

object AdjustIdNullLog : () -> String {
    override fun invoke(): String = "setAdjustID null"
}
