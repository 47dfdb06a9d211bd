/*
 * Deferred call that gives an optional result listener an empty result pair, and is skipped when
 * the listener is null.
 */
package com.google.ik_sdk.billing

import app.ads.ResultListener

class EmptyResultCallbackRunner(
    private val callback: ResultListener?
) : Function0<Unit> {
    override fun invoke() {
        callback?.onResult("", "")
    }
}
