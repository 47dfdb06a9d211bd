/*
 * Turns a product query result into a Play Billing purchase flow on this process's billingClient.
 * It builds the product parameters, with an offer token for subscriptions. It then adds
 * replacement parameters when the old product already has a stored purchase token, and launches
 * the flow. Only the ITEM_ALREADY_OWNED response gets handling here.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import billing.BillingProcess

/**
 * Starts the purchase flow for the first product of [productDetailsList]; an existing
 * subscription token is passed on as the old purchase, and an already owned item is
 * handed over to [listener].
 */
suspend fun BillingProcess.launchBillingFlow(
    productDetailsList: List<ProductDetails> ,
    productType: String ,
    oldProductId: String ,
    prorationMode: Int ,
    activity: Activity ,
    listener: PurchaseCallback
) {
    // first() throws NoSuchElementException on an empty list, so callers must pass at least one
    // product.
    val productDetails = productDetailsList.first()
    val subscriptionPurchaseInfo: PurchaseInfo? = this.getSubscriptionPurchaseInfo(oldProductId)
    // Only the first offer's token is used. Products without subscription offers give an empty
    // string.
    val selectedOfferToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken.orEmpty()
    // For example, a SUBS product with an offer gets its token, while an in-app product or a
    // subscription without offers takes the plain branch.
    val productDetailsParamsList = if (productType == BillingClient.ProductType.SUBS && selectedOfferToken.isNotEmpty()) {
        listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(selectedOfferToken)
                .build()
        )
    } else {
        listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
    }

    val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
        .let { builder ->
            if (subscriptionPurchaseInfo?.purchaseData?.purchaseToken != null) {
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(
                            subscriptionPurchaseInfo.purchaseData?.purchaseToken ?: ""
                        )
                        .setSubscriptionReplacementMode(prorationMode)
                        .build()
                )
            } else {
                builder
            }
        }
    val billingFlowParams = billingFlowParamsBuilder
        .setProductDetailsParamsList(productDetailsParamsList)
        .build()

    // A null billingClient leaves responseCode null, so nothing is launched or handled.
    val responseCode = this.billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode
    if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
        this.handleItemAlreadyOwned(productDetails.productId, listener)
    }

}
