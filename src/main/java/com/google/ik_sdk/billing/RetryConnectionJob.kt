/*
 * Waits for the current retry delay, re-initializes billing with the listener, and then doubles
 * the delay for the next attempt.
 */
package com.google.ik_sdk.billing

import app.ads.BillingInitListener
import kotlinx.coroutines.delay
import billing.BillingProcess

internal class RetryConnectionJob(
    private val billingProcess: BillingProcess,
    private val listener: BillingInitListener,
) {
    suspend operator fun invoke() {
        delay(billingProcess.retryDelay)
        billingProcess.initialize(listener)
        // The delay is capped at fifteen minutes; for example, 600000 ms doubles to 1200000 and is
        // cut to 900000.
        billingProcess.retryDelay = (billingProcess.retryDelay * 2)
            .coerceAtMost(15L * 60L * 1000L)
    }
}
