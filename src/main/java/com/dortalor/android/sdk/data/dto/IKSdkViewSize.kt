package com.dortalor.android.sdk.data.dto

/** A view size in pixels. */
data class IKSdkViewSize(var width: Int = 0, var height: Int = 0)
