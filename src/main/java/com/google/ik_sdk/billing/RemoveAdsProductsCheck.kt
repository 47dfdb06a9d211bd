/*
 * Decides whether any cached IAP package belongs to a product that removes ads, storing the answer
 * with its timestamp in DataRepository.lastSyncState. Within three minutes of the stored timestamp
 * it returns the stored answer without recomputing. Otherwise it gathers product IDs from the
 * app's IAP config and a PremiumChecker list, then scans loadIapPackageCache and stores the new
 * result.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.billing.DataRepository as IapPackageManager
import com.google.ik_sdk.ads3.IKSdkApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object RemoveAdsProductsCheck {
    suspend fun check(): Boolean = withContext(Dispatchers.Default) {
        // Any exception leaves lastSyncState unchanged, so the previously stored answer is
        // returned.
        runCatching {
            val now = System.currentTimeMillis()
            if (now - IapPackageManager.lastSyncState.first <= 3 * 60 * 1000) {
                return@runCatching
            }
            val removeAdPids = IKSdkApplication.instance?.configIAPData()?.listProductIDsRemoveAd()
            val otherRemoveAdsProducts = PremiumChecker.getProductIds("sdk_other_product_id_will_remove_ads")
            val productIds = mutableListOf<String>()
            // Each copy is retried once after a short pause if it fails
            if (runCatching { if (removeAdPids != null) productIds.addAll(removeAdPids) }.isFailure) {
                delay(200)
                runCatching { if (removeAdPids != null) productIds.addAll(removeAdPids) }
            }
            if (runCatching { productIds.addAll(otherRemoveAdsProducts) }.isFailure) {
                delay(200)
                runCatching { productIds.addAll(otherRemoveAdsProducts) }
            }
            val packages = withContext(Dispatchers.Default) { loadIapPackageCache() }
            // True when some package's productId is in the combined list; an empty list yields
            // false.
            val rs = packages.find { productIds.contains(it.productId) } != null
            IapPackageManager.lastSyncState = now to rs
        }
        return@withContext IapPackageManager.lastSyncState.second
    }
}
