/*
 * A function object that builds the "DISABLE_SHOW" error log text only when invoked.
 */
package com.google.ik_sdk.ads

object LogDisableShowError: () -> Any {
    override fun invoke() = "error DISABLE_SHOW"
}
