/*
 * Lazily supplies the fixed log message emitted when init starts.
 */
package com.google.ik_sdk.banner3

private object StartInitLog : () -> String {
    override fun invoke(): String = "start init"
}
