/*
 * Deferred action that passes the stored saveData flag to onBillingDataSave when invoked.
 */
package com.google.ik_sdk.billing

import app.ads.BillingExtrasListener

internal class BillingDataSaveAction(
    private val listener: BillingExtrasListener,
    private val saveData: Boolean
) : () -> Unit {

    override fun invoke() = listener.onBillingDataSave(saveData)
}
