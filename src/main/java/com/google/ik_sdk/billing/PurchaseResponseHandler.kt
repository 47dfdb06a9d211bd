/*
 * Dispatches a Play Billing purchase-update result to a billing process according to its response
 * code. On OK, each returned purchase is handed to the process in order, and a null list does
 * nothing. Every other code ends in onError with the mapped code and the debug message. For the
 * already-owned code, the owned item is settled first: from the stored payload when one exists, or
 * by reloading owned purchases otherwise.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import billing.BillingProcess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseResponseHandler(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val billingProcess: BillingProcess
) {
    suspend fun handle() {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    billingProcess.handlePurchase(purchase)
                }
            }

            // These codes take exactly the same path as the else branch below.
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                billingProcess.onError(
                    billingProcess.mapResponseCode(billingResult.responseCode),
                    Throwable(billingResult.debugMessage)
                )
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val payload = billingProcess.purchasePayload()
                if (!TextUtils.isEmpty(payload)) {
                    // Second ':'-separated part of the stored payload, trailing empty parts dropped
                    val splitPayload = payload.split(":".toRegex())
                    val lastNonEmptyIndex = splitPayload.indexOfLast { it.isNotEmpty() }
                    val safeElements = if (lastNonEmptyIndex < 0) {
                        emptyList<String>()
                    } else {
                        splitPayload.take(lastNonEmptyIndex + 1)
                    }
                    // For the payload "a:b::", the split gives [a, b, "", ""] and the last
                    // non-empty index is 1. That keeps [a, b], so element 1 is "b". A payload with
                    // no second part, such as "a", yields an empty string.
                    val purchaseInfo = safeElements.toTypedArray().getOrNull(1).orEmpty()
                    billingProcess.handleItemAlreadyOwned(purchaseInfo, null)
                    // The payload is cleared once it has been handled, so it serves this one
                    // response only.
                    billingProcess.savePurchasePayload(null)
                } else {
                    billingProcess.loadOwnedPurchasesFromGoogleAsync(null)
                }
                // The listener still gets an already-owned error even after the owned item has
                // been handled.
                billingProcess.onError(
                    billingProcess.mapResponseCode(billingResult.responseCode),
                    Throwable(billingResult.debugMessage)
                )
            }

            else -> {
                billingProcess.onError(
                    billingProcess.mapResponseCode(billingResult.responseCode),
                    Throwable(billingResult.debugMessage)
                )
            }
        }
    }
}
