/*
 * Deferred action that answers a result listener with two empty strings.
 */
package com.google.ik_sdk.billing

import app.ads.ResultListener

internal class EmptyResultCallback(
    private val callback: ResultListener?
) : () -> Unit {
    override fun invoke() {
        callback?.onResult("", "")
    }
}
