/*
 * Constant log text reporting that no activity was found.
 */
package com.google.ik_sdk.core

object NoActivityLog : () -> String {
    override fun invoke(): String = "no activity found"
}
