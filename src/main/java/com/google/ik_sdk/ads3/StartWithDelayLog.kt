/*
 * Singleton supplier of a fixed start-with-delay text, where instance returns itself.
 */
package com.google.ik_sdk.ads3

object StartWithDelayLog : () -> String {
    override fun invoke(): String = "start with delay 1"

    val instance: StartWithDelayLog get() = this
}
