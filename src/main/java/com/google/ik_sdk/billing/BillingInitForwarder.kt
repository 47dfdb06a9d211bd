/*
 * Relays the billing initialization outcome to the listener stored on IKBillingController,
 * clearing its initializing flag and then logging the result.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingInitForwarder : app.ads.BillingInitListener {
    override fun onInitError(error: IKSdkBillingErrorCode) {
        // The flag is cleared before notifying, so it already reads false when the listener runs.
        IKBillingController.mIsInitializing = false
        IKBillingController.mBillingInitialListener?.onInitError(error)
        IKBillingController.showLogD("initBilling", InitErrorMessage(error))
    }

    override fun onInitialized() {
        IKBillingController.mIsInitializing = false
        IKBillingController.mBillingInitialListener?.onInitialized()
        IKBillingController.showLogD("initBilling", OnInitializedMessage)
    }
}
