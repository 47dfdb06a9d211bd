/*
 * Lazily supplies the fixed log message for the already-initialized case.
 */
package com.google.ik_sdk.banner3

private object HasInitLog : () -> String {
    override fun invoke(): String = "has Init"
}
