/*
 * Prefixes the name and a colon to the block's result, for example "a:5".
 */
package com.google.ik_sdk.interstitial

internal class NamedLambda(private val name: String, private val block: () -> Any?) : () -> String {
    override fun invoke(): String {
        return "$name:${block()}"
    }
}
