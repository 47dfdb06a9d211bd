/*
 * Calls onBillingFail on the failure listener, and does nothing when no listener was given.
 */
package com.google.ik_sdk.billing

import app.ads.BillingResultListener

internal class BillingFailNotifier(
    private val failureListener: BillingResultListener?
) {
    suspend operator fun invoke() {
        failureListener?.onBillingFail()
        return
    }
}
