package com.google.ik_sdk.billing

import app.ads.BillingListener

/**
 * Notifies the listener of the billing data save status.
 *
 * @param saveData The save status to set
 */
internal class BillingDataSaveAction2(
    private val listener: BillingListener,
    private val saveData: Boolean
) : () -> Unit {
    /**
     * Fires the listener only when invoked, so the caller picks when it runs.
     */
    override fun invoke() {
        listener.onBillingDataSave(saveData)
    }
}
