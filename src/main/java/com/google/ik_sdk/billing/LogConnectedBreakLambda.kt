/*
 * Singleton () -> String that always returns one fixed log text.
 */
package com.google.ik_sdk.billing

internal object LogConnectedBreakLambda : () -> String {
    override fun invoke(): String = "isConnected break"
}
