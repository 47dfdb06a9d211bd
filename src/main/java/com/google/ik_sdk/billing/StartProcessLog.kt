/*
 * Fixed lazy log message for the start of a process.
 */
package com.google.ik_sdk.billing

internal object StartProcessLog : () -> Any? {
    override fun invoke(): Any? = "start process"
}
