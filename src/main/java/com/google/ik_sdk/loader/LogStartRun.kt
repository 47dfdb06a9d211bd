/*
 * Supplies the fixed log text for the start of a run.
 */
package com.google.ik_sdk.loader

object LogStartRun : () -> String {
    override operator fun invoke(): String = "start run"
}
