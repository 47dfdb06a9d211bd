/*
 * Passes purchase results for one purchaseId to BillingProcess with the same listener. Success
 * runs handleOwnedPurchaseTransaction, while every error runs handleItemAlreadyOwned and ignores
 * the code. Each call is launched in scope with a new SupervisorJob as its parent, so cancelling
 * the scope's job does not cancel it.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.google.ik_sdk.listener.PurchaseCallback as OwnedPurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class PurchaseCallback(
    private val scope: CoroutineScope,
    private val owner: BillingProcess,
    private val purchaseId: String,
    private val listener: OwnedPurchaseListener
) : PurchaseListener {

    override fun onPurchaseSuccess(info: PurchaseInfo?) {
        scope.launch(SupervisorJob()) {
            owner.handleOwnedPurchaseTransaction(purchaseId, listener)
        }
    }

    override fun onPurchaseError(error: IKSdkBillingErrorCode) {
        scope.launch(SupervisorJob()) {
            owner.handleItemAlreadyOwned(purchaseId, listener)
        }
    }
}
