/*
 * Chooses how to finish a verified purchase using the app's IAP config. Products not in its
 * multi-purchase list are reported to the owner's billing listener, to the given callback, and to
 * a per-product callback kept in the owner.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.google.ik_sdk.listener.PurchaseCallback
import com.google.ik_sdk.billing.PurchaseListener
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import billing.config.IapConfigBase as IKConfigIAPData

/**
 * Reports a completed purchase, or consumes it first when the product can be bought multiple times.
 */
internal class ConsumePurchaseContinuation(
    private val owner: BillingProcess,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val callback: PurchaseCallback?
) {
    suspend fun run() {
        run {
            // A missing listener ends run() itself, because this return sits inside an inline
            // lambda.
            val billingListener = owner.billingListener ?: return
            var config: IKConfigIAPData? = null
            val mApp = IKSdkApplication.Companion.instance
            if (mApp != null) {
                config = mApp.configIAPData()
            }
            val productIDs: List<String>? = config?.listProductIDsCanPurchaseMultiTime()
            // No app instance or no config leaves productIDs null, so the purchase is reported
            // directly.
            if (productIDs == null || !productIDs.contains(productId)) {
                owner.billingListener?.onPurchaseSuccess(productId, purchaseInfo)
                callback?.onPurchaseVerified(purchaseInfo, productId)
                try {
                    val completePurchaseCallback: PurchaseCallback? = owner.purchaseCallbacks.get(productId)
                    completePurchaseCallback?.onPurchaseVerified(purchaseInfo, productId)
                    // Dropping the per-product callback after use stops a later result for that id
                    // from reaching it; any error here is ignored.
                    owner.purchaseCallbacks.remove(productId)
                } catch (t: Throwable) {
                    Unit
                }
            } else {
                owner.consumePurchaseAsync(
                    productId,
                    PurchaseCallbackImpl(owner, productId, purchaseInfo, callback)
                )
            }
        }
    }
}
