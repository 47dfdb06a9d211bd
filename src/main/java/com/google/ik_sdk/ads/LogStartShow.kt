/*
 * A function object that returns the fixed "start show" log text when invoked.
 */
package com.google.ik_sdk.ads

object LogStartShow: () -> Any {
    override fun invoke() = "start show"
}
