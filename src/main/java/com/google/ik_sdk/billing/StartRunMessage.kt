/*
 * Singleton function that returns the fixed text "start run".
 */
package com.google.ik_sdk.billing

internal object StartRunMessage : () -> Any {
    override fun invoke(): Any {
        return "start run"
    }
}
