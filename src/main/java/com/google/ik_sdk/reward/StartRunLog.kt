/*
 * A singleton function object whose invoke always returns the fixed text "start run".
 */
package com.google.ik_sdk.reward

internal object StartRunLog : () -> String {
    override fun invoke(): String {
        return "start run"
    }
}
