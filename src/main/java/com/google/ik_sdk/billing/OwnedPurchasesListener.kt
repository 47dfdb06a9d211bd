package com.google.ik_sdk.billing

import billing.BillingProcess
import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ends PurchaseRestoreFlow once the owned purchases are reloaded from the store: the product is reported
 * owned, or [listener] fails when it is still not owned or the reload failed.
 */
internal class OwnedPurchasesListener(
    private val scope: CoroutineScope,
    private val billingProcess: BillingProcess,
    private val productId: String,
    private val listener: PurchaseCallback,
) : PurchaseRecheckListener {
    override fun onRecheckSuccess(info: PurchaseInfo?) {
        scope.launch { billingProcess.handleOwnedPurchaseTransaction(productId, listener) }
    }

    override fun onRecheckError(error: IKSdkBillingErrorCode) = listener.onPurchaseFailed(productId, error)
}
