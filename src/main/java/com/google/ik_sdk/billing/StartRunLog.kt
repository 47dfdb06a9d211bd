package com.google.ik_sdk.billing

/**
 * Stateless log-message supplier, kept as a singleton object because it captures nothing.
 */
internal object StartRunLog : () -> String {

    override fun invoke(): String = "start run"
}
