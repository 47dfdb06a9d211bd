/*
 * Builds the log text on demand as the prefix, a colon, then the wrapped message, e.g. "a:b".
 */
package com.google.ik_sdk.ads

class PrefixedLogMessage(
    private val prefix: String,
    private val message: () -> String,
) : () -> String {
    override operator fun invoke(): String = "$prefix:${message()}"
}
