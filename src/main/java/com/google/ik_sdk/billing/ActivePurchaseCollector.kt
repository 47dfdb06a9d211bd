/*
 * Builds a package list by matching each billing detail's order id against the purchase records
 * that the billing controller holds for the given in-app and subscription product ids. Each
 * detail's end date is parsed and checked against the current time before any matching. Matches
 * are appended to the list passed in, which is also the list returned, so earlier entries stay. A
 * product can be added more than once if several details share its order id.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ActivePurchaseCollector(
    private val billingDetails: List<UserBillingDetail>,
    private val sourceResultList: ArrayList<SdkIapPackageDto>,
    private val originalDateFormat: SimpleDateFormat,
    private val sourceInAppIds: ArrayList<String>,
    private val sourceSubscriptionIds: ArrayList<String>,
    private val sourceBillingManager: BillingController
) {

    private val dateFormat = originalDateFormat
    private val inAppProductIds = sourceInAppIds
    private val subscriptionProductIds = sourceSubscriptionIds
    private val billingManager = sourceBillingManager
    private val resultList = sourceResultList

    suspend fun collect(): ArrayList<SdkIapPackageDto> {
        billingDetails.forEach { billingDetail ->
            try {
                // A malformed date makes parse throw, and the empty catch below then skips only
                // this detail and moves on to the next.
                val endDate = dateFormat.parse(billingDetail.endDate)
                // Only details whose end date is not after the current time are matched
                if (endDate != null && !endDate.after(Date())) {
                    inAppProductIds.forEach { productId ->
                        val purchaseInfo = billingManager.mBillingProcess?.getPurchaseInfo(productId)
                        // A missing billing process or purchase record gives a null order id,
                        // which matches only a detail whose own order id is also null.
                        if (purchaseInfo?.purchaseData?.orderId == billingDetail.orderId) {
                            resultList.add(SdkIapPackageDto(productId, "inapp"))
                        }
                    }
                    subscriptionProductIds.forEach { productId ->
                        val purchaseInfo = billingManager.mBillingProcess?.getSubscriptionPurchaseInfo(productId)
                        if (purchaseInfo?.purchaseData?.orderId == billingDetail.orderId) {
                            resultList.add(SdkIapPackageDto(productId, "subscription"))
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return resultList
    }
}
