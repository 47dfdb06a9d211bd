/*
 * Function object that returns the constant text "run init" when invoked.
 */
package com.google.ik_sdk.loader2

internal object RunInitMessage : () -> String {
    override fun invoke(): String = "run init"
}
