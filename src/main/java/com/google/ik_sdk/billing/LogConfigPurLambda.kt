/*
 * Builds a log message that embeds the given list's string form.
 */
package com.google.ik_sdk.billing

private class LogConfigPurLambda(
    private val list: ArrayList<*>
) : () -> String {
    override fun invoke(): String = "listConfigPur=$list"
}
