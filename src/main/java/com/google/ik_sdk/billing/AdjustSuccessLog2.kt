/*
 * Supplies a fixed log message for adjust tracking success, as a function value.
 */
package com.google.ik_sdk.billing

object AdjustSuccessLog2: Function0<String> {
    override fun invoke(): String {
        return "tracking adjust onSuccess"
    }
}
