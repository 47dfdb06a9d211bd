package com.google.ik_sdk.billing

import com.google.ik_sdk.core.launchWithSupervisor
import com.google.ik_sdk.listener.BillingListener
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers

/** Forward SDK billing events to the public IK listener APIs. */
class BillingEventListener : BillingListener {
    /**
     * The listener call is launched on mBillingUiScope, so reCheckIAP below can run before it.
     */
    override fun onBillingError(code: IKSdkBillingErrorCode, error: Throwable?) {
        IKBillingController.mBillingUiScope.launchWithSupervisor {
            IKBillingController.mListener?.onBillingError(code, error)
        }

        // Errors, restores and initialization all re-check IAP status with isReRun = true.
        IKBillingController.reCheckIAP(IKBillingController.mFirstIapStatusListener, isReRun = true)

        IKBillingController.showLogD("initBilling") { "onBillingError: $code" }
    }

    override fun onPurchaseSuccess(productId: String, purchaseInfo: PurchaseInfo?) {
        IKBillingController.showLogD("initBilling") { "onProductPurchased: $productId" }
        // Unlike the other events, the success callback is dispatched on Dispatchers.IO, after the
        // purchase's revenue tracking (TrackPurchaseLambda) when there is a purchase to track.
        IKBillingController.mBillingUiScope.launchWithSupervisor(Dispatchers.IO) {
            if (purchaseInfo != null) TrackPurchaseLambda(productId, purchaseInfo)()
            else IKBillingController.mListener?.onPurchaseSuccess(productId, purchaseInfo)
        }
        IKBillingController.whenProductPurchased(productId = productId)
    }

    override fun onPurchaseHistoryRestored() {
        IKBillingController.mBillingUiScope.launchWithSupervisor {
            IKBillingController.mListener?.onPurchaseHistoryRestored()
        }

        IKBillingController.reCheckIAP(IKBillingController.mFirstIapStatusListener, isReRun = true)

        IKBillingController.showLogD("initBilling") { "onPurchaseHistoryRestored" }
    }

    override fun onBillingInitialized() {
        // This re-check runs before the listener, and the listener is called directly rather than
        // launched.
        IKBillingController.reCheckIAP(IKBillingController.mFirstIapStatusListener, isReRun = true)
        // An exception from the listener is swallowed so the log line still runs.
        runCatching {
            IKBillingController.mListener?.onBillingInitialized()
        }

        IKBillingController.showLogD("initBilling") { "onBillingInitialized" }
    }

    override fun onBillingDataSave(result: Boolean) {
    }
}
