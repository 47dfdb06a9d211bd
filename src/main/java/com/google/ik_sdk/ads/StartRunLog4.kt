/*
 * Supplies the fixed start-run log text, built only when invoked.
 */
package com.google.ik_sdk.ads

internal object StartRunLog4 : () -> Any {
    override fun invoke(): Any = "start run"
}
