/*
 * A lazy log message: the push token after a setAdjustPushToken label, built only when invoked.
 */
package com.google.ik_sdk.tracking

internal class AdjustPushTokenLambda(
    private val pushToken: String
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String {
        return "setAdjustPushToken:$pushToken"
    }
}
