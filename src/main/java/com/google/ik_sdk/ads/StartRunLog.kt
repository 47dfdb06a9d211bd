package com.google.ik_sdk.ads

/**
 * Log-message supplier that returns a fixed start-run text when invoked.
 */
object StartRunLog : () -> String {
    override fun invoke(): String = "start run"
}
