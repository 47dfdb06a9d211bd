/*
 * Starts a purchase of one product through the shared BillingProcess. The call is refused when the
 * process is disconnected or the product id or type is empty, and the listener gets
 * BILLING_PRODUCT_NOT_FOUND. Otherwise the listener is stored under the product id and a payload
 * is saved. Then the BillingClient is asked for product details, and its callback either opens the
 * purchase flow or launches FailPurchaseInitCoroutine and reports the failure. A true result only
 * means no exception occurred before the query; the purchase outcome arrives later through the
 * callbacks.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import billing.BillingProcess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import java.util.UUID

// Nhóm logic liên quan tới mua sản phẩm.

internal class PurchaseFlowLauncher(
    private val billingProcess: BillingProcess,
    private val productId: String,
    private val productType: String,
    private val listener: PurchaseCallback?,
    private val activity: Activity,
    private val accountId: String?,
    private val replaceMode: Int
) {
    suspend fun start(): Boolean {
        if (
            !billingProcess.isConnected() ||
            TextUtils.isEmpty(productId) ||
            TextUtils.isEmpty(productType)
        ) {
            // A disconnected process is asked to reconnect, but this call still fails with false,
            // so the purchase has to be started again after connecting.
            if (!billingProcess.isConnected()) {
                billingProcess.connect(null)
            }
            listener?.onPurchaseFailed(
                productId = productId,
                billingError = IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
            )
            return false
        }
        try {
            // A failure while storing the listener is swallowed here, so the payload is still
            // built and saved.
            runCatching {
                listener?.let {
                    billingProcess.pendingListeners.put(productId, it)
                }
            }

            // Example: SUBS with id "premium" gives "subs:premium". Any other type gets a random
            // UUID appended, as in "inapp:coins:<uuid>", so repeated one-time purchases get
            // distinct payloads.
            var purchasePayload = "$productType:$productId"
            if (productType != BillingClient.ProductType.SUBS) {
                val randomUuid = UUID.randomUUID()
                purchasePayload += ":$randomUuid"
            }
            billingProcess.savePurchasePayload(purchasePayload)
        } catch (e: Exception) {
            billingProcess.reportError(
                IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR,
                e
            )
            return false
        }
        try {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(productType)
                                .build()
                        )
                    ).build()
            // The billing result code is ignored. Only whether any product details came back
            // decides between the purchase flow and the failure path.
            billingProcess.billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, listOfProductDetails ->
                if (listOfProductDetails.isNotEmpty()) {
                    billingProcess.startPurchaseFlow(
                        activity,
                        productType,
                        listOfProductDetails,
                        accountId,
                        replaceMode,
                        listener
                    )
                } else {
                    billingProcess.scope.launchWithSupervisorJob(
                        FailPurchaseInitCoroutine(billingProcess, productId)
                    )
                    billingProcess.reportError(
                        IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE,
                        null
                    )
                }
            }
            return true
        } catch (e: Exception) {
            billingProcess.reportError(
                IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR,
                e
            )
            return false
        }
    }
}
