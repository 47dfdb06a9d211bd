package com.google.ik_sdk.billing

import android.content.Context
import android.text.TextUtils
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.storage.PrefKeys
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PurchaseCache(context: Context, private val key: String) :
    BaseBillingContext(context) {

    /**
     * Stores the object containing information for each purchase.
     */
    internal val purchases = ConcurrentHashMap<String, PurchaseInfo>()

    internal var cachedData = ""

    /**
     * Loads and saves launched here start on the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Guards check-then-act updates of purchases across the continuations and lookups.
     */
    internal val mutex = Mutex()

    init {
        // Loading runs asynchronously, so lookups right after construction may still see an empty
        // map.
        scope.launchWithSupervisorJob { PurchaseCacheLoader(this@PurchaseCache)() }
    }

    internal val pendingPurchases = ConcurrentHashMap<String, Pair<Long, List<SdkProductDetails>>>()

    override fun toString(): String {
        // Shows only product ids, joined by ", ".
        return TextUtils.join(", ", purchases.keys)
    }

    /**
     * Gets the 'key' used to store the purchases in the [SharedPreferences].
     */
    fun getPrefsKey(): String {
        // Each key gets its own stored entry under the shared base key.
        return PrefKeys.rawKey(preferencesBaseKey + key)
    }

    /**
     * Gets the 'key' used to store the version of the stored purchases in the [SharedPreferences].
     */
    fun getVersionKey(): String = PrefKeys.rawKey(preferencesBaseKey + key + ".version")

    /**
     * Refresh the data stored in the SharedPreferences.
     */
    internal fun saveToPrefs() {
        // Fire-and-forget: callers holding the mutex do not wait for the write to finish.
        scope.launchWithSupervisorJob { SnapshotLaunchCoroutine(this@PurchaseCache).run() }
    }

    /**
     * Check if a purchase is owned.
     * @param productId the productId of the purchase to check.
     * @return true if the purchase is owned, false otherwise.
     */
    suspend fun containsPurchase(productId: String): Boolean = mutex.withLock { purchases.containsKey(productId) }

    /**
     * Get a purchase from its productId.
     * @param productId the productId of the purchase to get.
     * @return the purchase, or null if it is not cached.
     */
    suspend fun getPurchase(productId: String): PurchaseInfo? = mutex.withLock { purchases[productId] }
}
