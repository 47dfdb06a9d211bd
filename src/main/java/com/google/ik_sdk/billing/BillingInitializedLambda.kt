package com.google.ik_sdk.billing

import app.ads.BillingExtrasListener

/** Lambda that forwards onBillingInitialized to the listener. */
private class BillingInitializedLambda(
    private val listener: BillingExtrasListener
) : () -> Unit {
    /**
     * Holds the listener so the call runs only when this is invoked.
     */
    override fun invoke() {
        listener.onBillingInitialized()
    }
}
