/*
 * Supplies the constant "start run" log text each time it is invoked.
 */
package com.google.ik_sdk.loader

object StartRunLogMessage : () -> String {
        override fun invoke(): String = "start run"
    }
