/*
 * Constant log message supplier: invoking it always returns "start".
 */
package com.google.ik_sdk.ads

object StartLog : Function0<String> {
    override fun invoke(): String = "start"
}
