/*
 * Supplies the fixed log message that marks the start of a run.
 */
package com.google.ik_sdk.billing

object StartRunLog2 : Function0<String> {
    override fun invoke(): String = "start run"
}
