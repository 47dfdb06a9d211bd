/*
 * Lazy log message builder reporting a named elapsed time in milliseconds.
 */
package com.google.ik_sdk.ads

internal class FirstOpenAppTimeLog(
    private val name: String,
    private val elapsedMillis: Long,
) : () -> String {
    override fun invoke(): String = "FirstOpenApp time $name = $elapsedMillis"
}
