/*
 * Lazy log line that renders the list through its toString, e.g. listConfigSub=[a, b].
 */
package com.google.ik_sdk.billing

internal class LogConfigSubList(
    private val configSubList: ArrayList<*>
) : () -> String {
    override fun invoke(): String = "listConfigSub=$configSubList"
}
