/*
 * Singleton supplier of a fixed start log line; it holds no state, so one shared instance serves
 * every caller.
 */
package com.google.ik_sdk.reward

object StartRunLogMessage : () -> String {
    override fun invoke() = "start run f1"
}
