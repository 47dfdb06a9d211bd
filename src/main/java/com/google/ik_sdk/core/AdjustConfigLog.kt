/*
 * Builds a log line that puts AdjustConfig: before the supplied message.
 */
package com.google.ik_sdk.core

internal class AdjustConfigLog(private val messageSupplier: TokenLog) : () -> String {
    override fun invoke(): String = "AdjustConfig:" + messageSupplier()
}
