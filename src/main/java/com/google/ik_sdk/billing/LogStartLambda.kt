/*
 * Singleton () -> String that always returns one fixed log text.
 */
package com.google.ik_sdk.billing

internal object LogStartLambda : () -> String {
    override fun invoke(): String {
        return "start"
    }
}
