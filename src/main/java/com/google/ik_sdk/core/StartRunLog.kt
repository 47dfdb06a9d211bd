/*
 * Log-message supplier that always returns the fixed text start run.
 */
package com.google.ik_sdk.core

internal object StartRunLog : Function0<Any> {
    override fun invoke(): Any {
        return "start run"
    }
}
