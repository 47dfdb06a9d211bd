/*
 * Singleton supplier of a fixed log line for successful Adjust tracking.
 */
package com.google.ik_sdk.billing

object AdjustSuccessLog : () -> String {
    override fun invoke(): String = "tracking adjust onSuccess"
}
