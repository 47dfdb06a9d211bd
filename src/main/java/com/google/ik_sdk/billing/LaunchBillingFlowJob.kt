/*
 * Opens the Play Billing purchase flow for the first of the given product details. It builds the
 * product parameters and wraps them in BillingFlowParams. It then launches the flow through the
 * BillingProcess's client and passes an ITEM_ALREADY_OWNED response to the process's handler
 * together with the listener.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.ik_sdk.listener.PurchaseCallback
import billing.BillingProcess

internal class LaunchBillingFlowJob(
    private val detailsList: List<ProductDetails>,
    private val productType: String,
    private val billingProcess: BillingProcess,
    private val activity: Activity,
    private val listener: PurchaseCallback?,
) {
    suspend operator fun invoke() {
        // first() throws on an empty list, so callers must pass at least one entry; any later
        // entries are ignored.
        val firstDetails = detailsList.first()
        val productId = firstDetails.productId

        // Only the first subscription offer is read; a missing offer list or offer yields an empty
        // token.
        val offerToken =
            firstDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""

        val productParamsList: List<BillingFlowParams.ProductDetailsParams> =
            if (productType == BillingClient.ProductType.SUBS && offerToken.isNotEmpty()) {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(firstDetails)
                        .setOfferToken(offerToken)
                        .build(),
                )
            } else {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(firstDetails)
                        .build(),
                )
            }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParamsList)
            .build()

        // A null billingClient gives a null code, so nothing further runs; other response codes
        // are not handled here.
        val responseCode = billingProcess.billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingProcess.handleItemAlreadyOwned(productId, listener)
        }
    }
}
