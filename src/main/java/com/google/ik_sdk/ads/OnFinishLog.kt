/*
 * Constant log message supplier: invoking it always returns "onFinish".
 */
package com.google.ik_sdk.ads

object OnFinishLog : Function0<String> {
    override fun invoke(): String = "onFinish"
}
