/*
 * Stateless log-message supplier that returns the constant text start.
 */
package com.google.ik_sdk.ads3

internal object StartLogMessage : Function0<String> {
    override fun invoke(): String = "start"
}
