/*
 * Supplies a fixed log message for the adjust tracking callback.
 */
package com.google.ik_sdk.billing

object AdjustCallbackLog: Function0<String> {
    override fun invoke(): String {
        return "tracking adjust on callback"
    }
}
