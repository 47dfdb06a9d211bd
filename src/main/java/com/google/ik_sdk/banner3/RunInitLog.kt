/*
 * Lazily supplies the fixed log message emitted when init runs.
 */
package com.google.ik_sdk.banner3

private object RunInitLog : () -> String {
    override fun invoke(): String = "run init"
}
