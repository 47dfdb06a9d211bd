/*
 * Deferred action that passes an error message to an optional ResultCallback2; a null listener
 * does nothing.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2

internal class ErrorCallbackLambda2(
    private val listener: ResultCallback2?,
    private val error: String,
) : () -> Unit {
    override fun invoke() {
        listener?.onError(error)
    }
}
