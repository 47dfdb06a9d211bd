/*
 * Gathers subscription and in-app product ids from the IAP config, PremiumChecker and a JSON
 * remote value into the caller's lists, then appends an SdkIapPackageDto for each distinct id the
 * billing process reports as owned and flags whether any matched. The subscription stage runs
 * first and its failure is swallowed; only the in-app stage's Result is returned.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.google.ik_sdk.ads3.SdkConfigState
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.ads3.IKSdkApplication as SdkDataProvider
import kotlinx.coroutines.delay
import kotlin.Result
import kotlin.jvm.internal.Ref

/**
 * Optionally waits for remote config, then collects the owned subscription and in-app
 * product ids. Only the in-app part's outcome is returned.
 */
internal class CollectProductIdsLambda(
    private val hasSubscription: Boolean,
    private val subIds: ArrayList<String>,
    private val inAppIds: ArrayList<String>,
    private val subFound: Ref.BooleanRef,
    private val billingHost: BillingController,
    private val resultList: ArrayList<SdkIapPackageDto>,
    private val inAppFound: Ref.BooleanRef
) {
    suspend operator fun invoke(): Result<Unit> {
        // When subscriptions are expected, checks remote config up to three times and sleeps 2 s
        // only while it is still empty, so the wait is at most 6 s.
        if (hasSubscription) repeat(3) {
            if (IKSdkController.remoteConfigData.isEmpty()) delay(2000)
        }

        subIds.addAll(SdkDataProvider.getInstance()?.configIAPData()?.listProductIDsSubscription() ?: emptyList())
        runCatching {
            subIds.addAll(
                PremiumChecker.getProductIds("sdk_other_product_id_sub")
            )
            // Nested so that a malformed or non-list JSON value is dropped without skipping the
            // ownership check below; the in-app stage does the same.
            runCatching {
                subIds.addAll(
                    Gson().fromJson(SdkConfigState.remoteValues["other_sub_id"]?.toString().orEmpty(), List::class.java) as? List<String>
                        ?: emptyList()
                )
            }
            // Deduplicating first means ids [a, b, a] with only a subscribed add one (a,
            // subscription) entry and set subFound true; a null billing process matches no id.
            subIds.distinct()
                .filter { productId -> billingHost.mBillingProcess?.isSubscribed(productId) == true }
                .onEach { productId -> resultList.add(SdkIapPackageDto(productId, "subscription")) }
                .isNotEmpty()
                .let { subFound.element = it }
        }

        inAppIds.addAll(SdkDataProvider.getInstance()?.configIAPData()?.listProductIDsPurchase() ?: arrayListOf())
        // Any exception here becomes a failed Result, and inAppFound then keeps its earlier value.
        return runCatching {
            inAppIds.addAll(
                PremiumChecker.getProductIds("sdk_other_product_id_in_app")
            )
            runCatching {
                inAppIds.addAll(
                    Gson().fromJson(SdkConfigState.remoteValues["other_pur_id"]?.toString().orEmpty(), List::class.java) as? List<String>
                        ?: emptyList()
                )
            }
            inAppIds.distinct()
                .filter { productId -> billingHost.mBillingProcess?.isPurchased(productId) == true }
                .onEach { productId -> resultList.add(SdkIapPackageDto(productId, "inapp")) }
                .isNotEmpty()
                .let { inAppFound.element = it }
        }
    }
}
