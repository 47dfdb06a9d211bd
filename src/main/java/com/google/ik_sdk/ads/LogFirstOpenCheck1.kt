/*
 * A function object that returns the first-open check message when the log is invoked.
 */
package com.google.ik_sdk.ads

object LogFirstOpenCheck1: () -> Any {
    override fun invoke() = "FirstOpenApp run check1"
}
