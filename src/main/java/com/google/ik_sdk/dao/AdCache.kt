@file:Suppress("UNCHECKED_CAST")

package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository's in-memory copy of each config table: (time read, row). A slot younger than
 * five minutes that holds a row is served without a database read.
 */
object AdCache {
    var openDefaultCache: Pair<Long, List<IKSdkDataOpLocalDto?>?> = Pair(0L, null)
    var userBillingCache: Pair<Long, IKSdkBackupAdDto?> = Pair(0L, null)
    var bannerCache: Pair<Long, IKSdkBannerDto?> = Pair(0L, null)
    var eventCache: Pair<Long, IKSdkBannerCollapseDto?> = Pair(0L, null)
    var deviceCache: Pair<Long, IKSdkBannerInlineDto?> = Pair(0L, null)
    var firstAdCache: Pair<Long, IKSdkFirstAdDto?> = Pair(0L, null)
    var appOpenCache: Pair<Long, IKSdkInterDto?> = Pair(0L, null)
    var configRewardCache: Pair<Long, IKSdkProdInterDto?> = Pair(0L, null)
    var nativeAdCache: Pair<Long, IKSdkNativeDto?> = Pair(0L, null)
    var logCache: Pair<Long, IKSdkNativeFullScreenDto?> = Pair(0L, null)
    var nativeCache: Pair<Long, IKSdkOpenDto?> = Pair(0L, null)
    var prodOpenCache: Pair<Long, IKSdkProdOpenDto?> = Pair(0L, null)
    var configOpenCache: Pair<Long, IKSdkProdWidgetDto?> = Pair(0L, null)
    var sdkRewardCache: Pair<Long, IKSdkProdRewardDto?> = Pair(0L, null)
    var rewardInterCache: Pair<Long, IKSdkRewardDto?> = Pair(0L, null)
    var sdkRewardInterCache: Pair<Long, IKSdkRewardInterDto?> = Pair(0L, null)
    var sessionCache: Pair<Long, IKSdkCustomNCLDto?> = Pair(0L, null)
    var mrecCache: Pair<Long, IKSdkMRECDto?> = Pair(0L, null)

    /** The inter slot, as the savers name it. */
    var interAdCache: Pair<Long, IKSdkInterDto?>
        get() = appOpenCache
        set(value) {
            appOpenCache = value
        }

    /** The banner-inline slot, as the savers name it. */
    var bannerInlineCache: Pair<Long, IKSdkBannerInlineDto?>
        get() = deviceCache
        set(value) {
            deviceCache = value
        }

    /**
     * Reads through the slot: null while the slot is fresh and filled, else (now, what block read)
     * on the default dispatcher (TimedCacheFetchLambda).
     */
    suspend fun <T> withDefaultContext(cacheState: Pair<Long, T?>, block: suspend () -> T?): Pair<Long, T?>? {
        val fetch = TimedCacheFetchLambda(cacheState, block as Function1<Continuation<Any?>, Any?>, null)
        return withContext(Dispatchers.Default, fetch as suspend CoroutineScope.() -> Any?) as Pair<Long, T?>?
    }
}

/** The same slots under the names the cache-save lambdas use. */
object AdCache2 {
    var cachedReward: Pair<Long, IKSdkRewardDto?>
        get() = AdCache.rewardInterCache
        set(value) {
            AdCache.rewardInterCache = value
        }

    var cachedOpen: Pair<Long, IKSdkOpenDto?>
        get() = AdCache.nativeCache
        set(value) {
            AdCache.nativeCache = value
        }

    var cachedNative: Pair<Long, IKSdkNativeDto?>
        get() = AdCache.nativeAdCache
        set(value) {
            AdCache.nativeAdCache = value
        }

    var cachedNativeFullScreen: Pair<Long, IKSdkNativeFullScreenDto?>
        get() = AdCache.logCache
        set(value) {
            AdCache.logCache = value
        }
}
