package com.dortalor.android.sdk.billing.dto

/** A product's price as the billing callbacks report it. */
data class SdkProductDetails(
    var productId: String = "",
    var productType: String = "",
    var priceText: String = "",
    var priceValue: Double = 0.0,
    var priceLong: Long = 0L,
    var currency: String = "",
)
