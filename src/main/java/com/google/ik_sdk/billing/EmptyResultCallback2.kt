/*
 * When invoked, reports two empty strings to the result listener, if present.
 */
package com.google.ik_sdk.billing

import app.ads.ResultListener

class EmptyResultCallback2(val resultCallback: ResultListener?) : Function0<Unit> {
    override fun invoke() {
        resultCallback?.onResult("", "")
    }
}
