/*
 * Constant log message supplier: invoking it always returns "Context null".
 */
package com.google.ik_sdk.ads

object ContextNullLog : Function0<String> {
    override fun invoke(): String = "Context null"
}
