/*
 * Tells an optional listener that billing succeeded; when the listener is null, run does nothing.
 */
package com.google.ik_sdk.billing

import app.ads.BillingResultListener

/** Уведомление об успехе billing */
internal class BillingSuccessNotifier(
    private val listener: BillingResultListener?
) {
    suspend fun run() {
        listener?.onBillingSuccess()
    }
}
