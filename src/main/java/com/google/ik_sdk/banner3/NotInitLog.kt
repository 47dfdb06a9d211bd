/*
 * Lazily supplies the fixed log message for the not-initialized case.
 */
package com.google.ik_sdk.banner3

private object NotInitLog : () -> String {
    override fun invoke(): String = "not Init"
}
