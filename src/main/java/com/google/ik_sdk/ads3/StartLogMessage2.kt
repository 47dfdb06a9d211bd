/*
 * A single shared instance whose invoke always returns the constant log text "start".
 */
package com.google.ik_sdk.ads3

internal object StartLogMessage2 : () -> Any? {

    override fun invoke(): Any? = "start"
}
