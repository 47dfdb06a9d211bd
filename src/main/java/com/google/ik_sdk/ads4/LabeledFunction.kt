/*
 * Each call returns the prefix, a colon, then the wrapped function's result, e.g. "a:null".
 */
package com.google.ik_sdk.ads4

internal class LabeledFunction(
    private val prefix: String,
    private val function: () -> Any?
) : () -> String{
    override fun invoke(): String {
        return "$prefix:${function()}"
    }
}
