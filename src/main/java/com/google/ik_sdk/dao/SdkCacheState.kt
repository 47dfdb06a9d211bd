/*
 * Holds process-wide cache slots as mutable pairs of a Long stamp and a value, which the DAO
 * helper classes here read and assign directly. Writers stamp with System.currentTimeMillis or 0L.
 * Every slot starts at stamp 0 with null, except the open-default slot, which starts with an empty
 * list.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto as OpenDefaultEntity
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SdkCacheState {

    /**
     * Typed as Any, so readers must cast; CacheIfEmptyLambda expects a Collection here.
     */
    @JvmField var openDefaultCache: Pair<Long, Any> = Pair(0L, emptyList<OpenDefaultEntity>())

    @JvmField var configOpenCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var sdkRewardCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var configRewardCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var sdkRewardInterCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var userBillingCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var adFormatCache: Pair<Long, Any?> = Pair(0L, null)

    /**
     * RewardInterSaveLambda writes this slot, which is distinct from sdkRewardInterCache.
     */
    @JvmField var rewardInterCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var interCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var bannerCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var nativeCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var appOpenCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var sessionCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var deviceCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var eventCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var logCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var tokenCache: Pair<Long, Any?> = Pair(0L, null)

    @JvmField var mrecCache: Pair<Long, Any?> = Pair(0L, null)

    // Runs the cache-aware read for the given cache slot on the default dispatcher.
    @JvmStatic
    suspend fun <T> withDefaultContext(
        cache: Pair<Long, Any?>,
        block: suspend () -> T?
    ): T? = withContext(Dispatchers.Default) { withTimedCache(cache) { block() } }

}
