/*
 * Holds product IDs for a suspending in-app-purchase check through IKUtils.
 */
package com.google.ik_sdk.core

import com.dortalor.android.sdk.utils.IKUtils

class IapProductCheck(private val productIds: List<String?>) {
    suspend fun check(): Boolean = IKUtils.isProductIAPAsync(productIds)
}
