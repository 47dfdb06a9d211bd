/*
 * Forwards one product's purchase info to BillingPurchaseHandler.processPurchase, reading the
 * shared completed flag's value at the moment process runs.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlin.jvm.internal.Ref

internal class PurchaseInfoProcessor(
    private val controller: BillingPurchaseHandler,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val completed: Ref.BooleanRef
) {
    fun process() {
        controller.processPurchase(productId, purchaseInfo, completed.element)
    }
}
