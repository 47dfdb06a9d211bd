/*
 * Supplies the fixed start-show log text, built only when invoked.
 */
package com.google.ik_sdk.ads

internal  object StartShowLog : () -> Any {
    override fun invoke(): Any = "start show"
}
