/*
 * Checks a purchase's signature and, when it is valid, saves the purchase and reports success
 * through the BillingProcess. The product id comes from the purchase JSON, and the detected type
 * picks either the subscription store or the in-app store. An invalid signature and any thrown
 * exception both go to handleBillingError. The saved payload is then cleared in every case.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun CoroutineScope.verifyAndSavePurchase(
    purchase: Purchase,
    owner: BillingProcess,
) {
    val originalJson: String = purchase.originalJson
    val signature: String = purchase.signature
    var productId: String? = null
    try {
        val purchaseData = JSONObject(originalJson)
        // A missing productId throws JSONException, which is reported as
        // BILLING_ERROR_OTHER_ERROR.
        productId = purchaseData.getString("productId")

        val verifyResult: Boolean = owner.verifyPurchaseSignature(productId!!, originalJson, signature)

        if (!verifyResult) {
            owner.handleBillingError(
                IKSdkBillingErrorCode.BILLING_ERROR_INVALID_SIGNATURE,
                null
            )
        } else {
            val purchaseType: String =
                owner.detectPurchaseTypeFromPurchaseResponseData(purchaseData)

            val purchaseStore: PurchaseStore =
                if (purchaseType == "subs") owner.subsPurchaseStore else owner.inAppPurchaseStore

            val purchaseInfo = PurchaseInfo(originalJson, signature, purchaseType)

            val continuation = SavePurchaseContinuation(purchaseStore, productId, purchaseInfo)

            // SupervisorJob() becomes the parent of the new job, so the save is not a child of the
            // store scope's own job and is not awaited here.
            purchaseStore.scope.launch(
                SupervisorJob(),
                block = { continuation.run() }
            )

            // Success is reported only when a billing listener is set. The save above runs either
            // way.
            owner.billingListener?.let {
                owner.handlePurchaseSuccess(productId, purchaseInfo, null)
            }
        }
    } catch (e: Exception) {
        owner.handleBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
    }
    owner.savePurchasePayload(null)
}
