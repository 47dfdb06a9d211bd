/*
 * When invoked, tells the stored listener that billing has been initialized.
 */
package com.google.ik_sdk.billing

import app.ads.BillingListener

class BillingInitializedCallback(val listener: BillingListener) : Function0<Unit> {
    override fun invoke() {
        listener.onBillingInitialized()
    }
}
