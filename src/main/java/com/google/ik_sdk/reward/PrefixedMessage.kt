/*
 * Builds a log text on demand as prefix, colon, then the wrapped function's result, e.g. "a:b".
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

internal class PrefixedMessage(val prefix: String, val function: Function0<String>) : Function0<String> {
    override fun invoke(): String {
        return "$prefix:${function.invoke()}"
    }
}
