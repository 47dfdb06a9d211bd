/*
 * Constant log message supplier: invoking it always returns "No data".
 */
package com.google.ik_sdk.ads

object NoDataLog : Function0<String> {
    override fun invoke(): String = "No data"
}
