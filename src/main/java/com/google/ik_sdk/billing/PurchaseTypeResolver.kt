package com.google.ik_sdk.billing

import billing.BillingProcess
import com.android.billingclient.api.BillingClient
import org.json.JSONObject

// Xác định loại sản phẩm (subs/inapp) từ payload đã lưu hoặc thông tin giao dịch.

internal class PurchaseTypeResolver(
    private val billingProcess: BillingProcess,
    private val purchaseInfo: JSONObject?
) {
    suspend fun resolve(): String {
        // A stored payload starting with the subs type, or purchase info carrying autoRenewing,
        // means subscription; anything else, including no payload, resolves to inapp.
        val isSubs =
            billingProcess.purchasePayload()?.takeIf { !it.isNullOrEmpty() }
                ?.startsWith(BillingClient.ProductType.SUBS) == true || purchaseInfo?.has("autoRenewing") == true
        return if (isSubs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
    }
}
