package com.dortalor.android.sdk.data.dto.pub

/** A purchased product: its id and type ("inapp" or "subscription"). */
data class SdkIapPackageDto(var productId: String? = null, var productType: String? = null)
