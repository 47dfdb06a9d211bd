/*
 * Constant log message supplier: invoking it always returns "connect fail".
 */
package com.google.ik_sdk.ads

object ConnectFailLog : Function0<String> {
    override fun invoke(): String = "connect fail"
}
