package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails

/** Product details that BillingProcess found for a query, or the query's error. */
interface ProductDetailsListener {
    fun onSkuDetailsResponse(productDetails: List<SdkProductDetails>?)
    fun onSkuDetailsError(error: String)
}
