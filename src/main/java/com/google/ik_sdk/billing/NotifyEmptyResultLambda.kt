package com.google.ik_sdk.billing

import app.ads.ResultListener

/** Lambda notifying an empty price result. */
private class NotifyEmptyResultLambda(
    private val callback: ResultListener?
) : () -> Unit {
    override fun invoke() {
        // Both texts are empty strings; a null callback makes this do nothing.
        callback?.onResult("", "")
    }
}
