/*
 * Lazily formats the prefix, a colon, then the message result. A null result prints as null.
 */
package com.google.ik_sdk.core

class PrefixedLog(private val prefix: String, private val message: () -> Any?) : () -> String {
    override fun invoke(): String = prefix+":"+message()
}
