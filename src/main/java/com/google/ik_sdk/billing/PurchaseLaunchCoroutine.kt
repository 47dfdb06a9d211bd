/*
 * Starts a purchase in two stages. First it checks the connection and inputs, records the listener
 * and saves a payload. Then it submits an asynchronous product-details query whose result starts
 * the purchase flow or reports failure. The return value only says whether these steps were
 * started, because the purchase result arrives later through the listener and billingProcess.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import billing.BillingProcess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import java.util.UUID

/**
 * Stores the product id, registers the purchase callback, saves the purchase
 * payload and queries the product details; when details are returned the
 * purchase flow is started.
 *
 * Returns false when the client is not connected, the product id or type is
 * empty, or an error occurs; true otherwise.
 */
class PurchaseLaunchCoroutine(
    private val billingProcess: BillingProcess,
    private val productId: String,
    private val productType: String,
    private val listener: PurchaseCallback?,
    private val activity: Activity,
) {
    suspend operator fun invoke(): Boolean {
        // This is set before any checks, so a rejected call still leaves this productId as the
        // current one.
        billingProcess.currentPosition = productId
        if (!billingProcess.isConnected || TextUtils.isEmpty(productId) ||
            TextUtils.isEmpty(productType)) {
            // A reconnect is started only for the missing-connection case, but this call still
            // returns false, so the caller has to retry.
            if (!billingProcess.isConnected)
                billingProcess.startConnection(null)
            // The listener gets BILLING_PRODUCT_NOT_FOUND for all three failure causes, including
            // a lost connection or an empty product type.
            listener?.onPurchaseFailed(
                productId,
                IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
            )
            return false
        }

        try {
            // A failure while storing the listener is swallowed so that the payload is still
            // saved; a new listener replaces any earlier one for the same productId.
            runCatching {
                listener?.let { listener ->
                    billingProcess.purchaseCallbacks[productId] = listener
                }
            }

            // Payload is "type:id"; non-subscription purchases get a random suffix
            val prefKey = "$productType:$productId"
            // For example, "inapp" with "coins" gives "inapp:coins:<random uuid>", while SUBS with
            // "premium" stays "subs:premium".
            val pairs = if (productType != BillingClient.ProductType.SUBS)
                "$prefKey:${UUID.randomUUID()}"
            else prefKey

            // An exception here goes to the catch below, which reports OTHER_ERROR and returns
            // false without calling the listener.
            billingProcess.savePurchasePayload(pairs)

        } catch (e: Exception) {
            billingProcess.notifyError(
                IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR,
                e
            )
            return false
        }

        return try {
            val proItems = listOf(
                QueryProductDetailsParams.Product.newBuilder().
                setProductId(productId)
                .setProductType(productType).build()
            )

            val prod = QueryProductDetailsParams.newBuilder()
                .setProductList(proItems)
            // When billingClient is null the safe call skips the query, and the method still
            // returns true.
            billingProcess.billingClient?.queryProductDetailsAsync(
                prod.build()
            ) { _: BillingResult, productDetailsList: List<ProductDetails> ->
                if (productDetailsList.isNotEmpty()) {
                    billingProcess.startPurchaseFlow(
                        activity,
                        productType,
                        productDetailsList,
                        listener
                    )
                } else {
                    // This runs in billingScope while the error below is reported at once, so the
                    // two can happen in either order.
                    billingProcess.billingScope.launchWithSupervisorJob {
                        FailPurchaseInitCoroutine(billingProcess, productId).run()
                    }
                    billingProcess.notifyError(
                        IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE,
                        null
                    )
                }
            }
            // true means the query was submitted, not that the purchase succeeded.
            true
        } catch (e: Exception) {
            // This catches failures while building or submitting the query, not errors inside the
            // asynchronous callback.
            billingProcess.notifyError(
                IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR,
                e
            )
            false
        }
    }

}
