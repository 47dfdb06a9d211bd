/*
 * Validates a purchase and decides whether it is in-app or a subscription. It then launches
 * purchase processing and requests product details for the matching tracker. Each validation
 * failure logs and returns, and exceptions from the config lookup and the detail requests are
 * swallowed.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

internal suspend fun BillingPurchaseHandler.trackingIapCoroutine(
    purchaseInfo: PurchaseInfo?,
    productId: String,
) = coroutineScope {
    if (purchaseInfo?.purchaseData == null) {
        showLogD("trackingIAP") {
            "Invalid purchase data: purchase or purchase data is null"
        }
        return@coroutineScope
    }

    val purchaseData = purchaseInfo.purchaseData ?: run {
        showLogD("trackingIAP") {
            "Invalid purchase data: orderId is invalid"
        }
        return@coroutineScope
    }

    // Validate purchase data contains valid Google Play order ID
    val orderId = purchaseData.orderId ?: run {
        showLogD("trackingIAP") {
            "Invalid purchase data: orderId is invalid"
        }
        return@coroutineScope
    }

    // The prefix check ignores case, so "gpa.1" passes after uppercase, while any id without that
    // prefix is rejected.
    if (!orderId.uppercase().startsWith("GPA")) {
        showLogD("trackingIAP") {
            "Invalid purchase data: orderId is invalid"
        }
        return@coroutineScope
    }

    // The product counts as in-app if its type is "inapp", or otherwise if its id is in the
    // configured purchase list or in the "sdk_other_product_id_in_app" list.
    var isInapp = purchaseInfo.productType == "inapp"
    if (!isInapp) {
        isInapp =
            IKSdkApplication.getInstance()?.configIAPData()?.listProductIDsPurchase()
                ?.contains(productId) == true
    }
    try {
        if (!isInapp) {
            isInapp = PremiumChecker.getProductIds("sdk_other_product_id_in_app")
                .contains(productId)
        }
    } catch (e: Throwable) {
    }

    showLogD("trackingIAP") {
        "isInapp = $isInapp"
    }

    // Processing is launched on the IO dispatcher, and the detail lookups below start without
    // waiting for it.
    launchWithSupervisorJob(Dispatchers.IO) { processPurchase(productId, purchaseInfo, isInapp) }

    showLogD("trackingIAP", AdjustStartMessage)

    try {
        // Subscriptions fetch subscription details and in-app products fetch purchase details.
        // Each request gets a tracker holding this handler, the product id and the purchase.
        if (!isInapp) {
            IKBillingController.getSubscriptionDetailAsync(
                productId,
                PurchaseTrackingCallback(owner = this@trackingIapCoroutine, productId, purchaseInfo),
            )
        } else {
            IKBillingController.getPurchaseDetailAsync(
                productId,
                PurchaseTracker(owner = this@trackingIapCoroutine, productId, purchaseInfo),
            )
        }
    } catch (e: Throwable) {
    }
    showLogD("trackingIAP") { "done $productId" }
}
