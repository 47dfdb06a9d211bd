/*
 * Forwards a stored error message to an optional result callback when invoked, and does nothing if
 * the callback is null.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2

internal class ErrorCallbackLambda(
    private val callback: ResultCallback2?,
    private val errorMessage: String
) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
                    callback.onError(errorMessage)
                }
                return Unit
    }
}
