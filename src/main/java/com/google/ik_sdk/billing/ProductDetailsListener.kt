package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails

/** Product details that BillingProcess found for a query, or the query's error. */
interface ProductDetailsListener {
    fun onSkuDetailsResponse(productDetails: List<SdkProductDetails>?): Unit = onProductDetailsLoaded(productDetails)
    fun onSkuDetailsError(error: String): Unit = onProductDetailsError(error)

    /**
     * The same two answers under the names of the older listener shapes. A listener overrides one name of
     * each pair; the others hand the call on, name to name, until it reaches that one.
     */
    fun onProductDetailsLoaded(productDetailsList: List<SdkProductDetails>?): Unit = onSuccess(productDetailsList.orEmpty())
    fun onSuccess(list: List<SdkProductDetails>): Unit = onPurchasesReceived(list)
    fun onPurchasesReceived(productDetails: List<SdkProductDetails>): Unit = onSkuDetailsResponse(productDetails)
    fun onProductDetailsError(error: String): Unit = onError(error)
    fun onError(error: String): Unit = onSkuDetailsError(error)
}
