package com.dortalor.android.sdk.data.dto.pub

/** A purchase saved before Play confirms it, with the time it was made. */
data class SdkTempIapPackageDto(var productId: String? = null, var productType: String? = null, var time: Long = 0)
