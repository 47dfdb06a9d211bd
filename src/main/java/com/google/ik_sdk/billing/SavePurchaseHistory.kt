/*
 * Decides whether a product ID is a known subscription or a one-time purchase. If it matches, it
 * records the ID with the current time as the temporary IAP package and persists that as JSON.
 * Subscription IDs are gathered from the IAP config, the other-product lookup and the remote
 * "other_sub_id" list. Purchase IDs are gathered the same way only when no subscription matched.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.ik_sdk.billing.DataRepository as IapPackageManager
import com.google.ik_sdk.ads3.SdkConfigState
import com.google.ik_sdk.storage.ConfigRefresher
import com.google.ik_sdk.core.PremiumChecker.getProductIds as getOtherProductIds
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKProductType
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SavePurchaseHistory(
    private val productId: String
) {
    suspend operator fun invoke(): Result<Unit> =
        runCatching {
            var history: SdkTempIapPackageDto? = null
            val listSub = arrayListOf<String>()
            val list = arrayListOf<String>()
            listSub.addAll(IKSdkApplication.instance?.configIAPData()?.listProductIDsSubscription().orEmpty())
            // If the other-ID lookup throws, this whole block, including the match check, is
            // skipped silently and history stays null.
            runCatching {
                listSub.addAll(getOtherProductIds("sdk_other_product_id_sub"))

                runCatching {
                    val listSubString =
                        SdkConfigState.configValues["other_sub_id"]
                            ?.toString() ?: ""
                    // A blank or missing config value makes Gson return null, which adds nothing,
                    // while malformed JSON abandons only this innermost block.
                    val listOtherSub = Gson().fromJson(listSubString, List::class.java) as List<String>?
                    listOtherSub?.let {
                        listSub.addAll(it)
                    }
                }
                // Subscriptions take precedence, so an ID found in both sets is stored as SUBS and
                // the in-app lists are never read.
                if (listSub.distinct().contains(productId)) {
                    val sdkTempPackage = SdkTempIapPackageDto(
                        productId, IKProductType.SUBS.value, System.currentTimeMillis()
                    )
                    history = sdkTempPackage
                }
            }
            if (history == null) {
                list.addAll(IKSdkApplication.instance?.configIAPData()?.listProductIDsPurchase().orEmpty())
                runCatching {
                    list.addAll(getOtherProductIds("sdk_other_product_id_in_app"))
                    runCatching {
                        val listInappString =
                            SdkConfigState.configValues["other_pur_id"]?.toString() ?: ""
                        val listOtherPur = Gson().fromJson(listInappString, List::class.java) as List<String>?
                        listOtherPur?.let {
                            list.addAll(it)
                        }
                    }
                    if (list.distinct().contains(productId)) {
                        val sdkTempPackage = SdkTempIapPackageDto(
                            productId, IKProductType.INAPP.value, System.currentTimeMillis()
                        )
                        history = sdkTempPackage
                    }
                }
            }
            history?.let {
                IapPackageManager.tempIapPackage = it
                val historyJson = IapPackageManager.gson.toJson(IapPackageManager.tempIapPackage)
                // The refresh call's return value decides whether to suspend; when it suspends,
                // PurchaseSnapshotSaver holds the intercepted continuation that resumes this
                // coroutine.
                suspendCoroutineUninterceptedOrReturn<Unit> {
                    ConfigRefresher.refresh("ik_temp_cache_purchase_history", historyJson, PurchaseSnapshotSaver(it.intercepted()))
                }
            }
        }
}
