/*
 * Lazily builds a log line, e.g. "screen=home noneLoading start".
 */
package com.google.ik_sdk.ads3

class NoneLoadingMessage(private val screen: String) : () -> String {
    override fun invoke(): String{
        return "screen=" + screen + " noneLoading start"
    }
}
