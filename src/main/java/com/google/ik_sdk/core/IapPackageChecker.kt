/*
 * Suspends on IKUtils.isProductIAPAsync for the wrapped package DTO and returns its answer
 * unchanged.
 */
package com.google.ik_sdk.core

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKUtils

class IapPackageChecker(private val dto: SdkIapPackageDto) {
    suspend fun check(): Boolean {
        return IKUtils.isProductIAPAsync(dto)
    }
}
