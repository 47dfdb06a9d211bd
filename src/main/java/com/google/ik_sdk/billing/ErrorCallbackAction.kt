/*
 * A deferred callback that passes its stored message to the listener's onError, skipping a null
 * listener.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2

internal class ErrorCallbackAction(
    private val listener: ResultCallback2?,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        listener?.onError(message)
    }
}
