/*
 * Defers reporting errorMessage to an optional ResultCallback2 as a () -> Unit; a null listener
 * makes invoke a no-op.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2

internal class ErrorCallbackInvoker(
    private val listener: ResultCallback2?,
    private val errorMessage: String
) : () -> Unit {
    override fun invoke() {
        listener?.onError(errorMessage)
    }
}
