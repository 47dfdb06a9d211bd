/*
 * Log message supplier that always returns the fixed text "start run".
 */
package com.google.ik_sdk.loader

object StartRunLogLambda : () -> Any {
    override fun invoke(): Any {
        return "start run"
    }
}
