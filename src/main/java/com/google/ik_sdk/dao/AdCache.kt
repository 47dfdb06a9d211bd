/*
 * Gives each config table a typed view of an untyped (time, row) slot in SdkCacheState. Each
 * property either delegates to Slot, which reads and writes the SdkCacheState property it was
 * handed, or forwards to another property here. Reads cast the stored pair to the typed form,
 * which is why unchecked-cast warnings are suppressed for the file. Aliases such as interAdCache
 * and the AdCache2 names share a slot with the property they forward to, so a write under any of
 * these names is seen under all of them.
 */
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
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository's in-memory copy of each config table: (time read, row). A slot younger than
 * five minutes that holds a row is served without a database read. The slots themselves are
 * SdkCacheState's, where the save steps write them; the names here are the repository's (each
 * line maps a table to the slot its saver writes).
 */
object AdCache {
    /**
     * Holds a reference to the SdkCacheState property rather than its value, so every access sees
     * the slot's current pair.
     */
    private class Slot<T>(private val slot: KMutableProperty0<Pair<Long, Any?>>) : ReadWriteProperty<Any?, Pair<Long, T?>> {
        /**
         * The cast is unchecked because of erasure: a slot holding a row of another type passes
         * here and fails only when that row is used as T.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Long, T?> = slot.get() as Pair<Long, T?>
        /**
         * Stores the pair as given, including a null row and its time.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Pair<Long, T?>) = slot.set(value)
    }

    /**
     * This is not a Slot delegate, because its write replaces a null list; its reads are still an
     * unchecked cast.
     */
    var openDefaultCache: Pair<Long, List<IKSdkDataOpLocalDto?>?>
        get() = SdkCacheState.openDefaultCache as Pair<Long, List<IKSdkDataOpLocalDto?>?>
        set(value) {
            // For example, (t, null) is stored as (t, []), so a read after this write returns an
            // empty list rather than null.
            SdkCacheState.openDefaultCache = value.first to (value.second ?: emptyList<IKSdkDataOpLocalDto>())
        }
    /**
     * A delegate reads whatever the SdkCacheState property named in its Slot holds; that
     * property's name and this one need not match.
     */
    var userBillingCache: Pair<Long, IKSdkBackupAdDto?> by Slot(SdkCacheState::tokenCache)
    var bannerCache: Pair<Long, IKSdkBannerDto?> by Slot(SdkCacheState::interCache)
    var eventCache: Pair<Long, IKSdkBannerCollapseDto?> by Slot(SdkCacheState::eventCache)
    var deviceCache: Pair<Long, IKSdkBannerInlineDto?> by Slot(SdkCacheState::deviceCache)
    var firstAdCache: Pair<Long, IKSdkFirstAdDto?> by Slot(SdkCacheState::userBillingCache)
    var appOpenCache: Pair<Long, IKSdkInterDto?> by Slot(SdkCacheState::appOpenCache)
    var configRewardCache: Pair<Long, IKSdkProdInterDto?> by Slot(SdkCacheState::configRewardCache)
    var nativeAdCache: Pair<Long, IKSdkNativeDto?> by Slot(SdkCacheState::adFormatCache)
    var logCache: Pair<Long, IKSdkNativeFullScreenDto?> by Slot(SdkCacheState::logCache)
    var nativeCache: Pair<Long, IKSdkOpenDto?> by Slot(SdkCacheState::nativeCache)
    var prodOpenCache: Pair<Long, IKSdkProdOpenDto?> by Slot(SdkCacheState::sdkRewardInterCache)
    var configOpenCache: Pair<Long, IKSdkProdWidgetDto?> by Slot(SdkCacheState::configOpenCache)
    var sdkRewardCache: Pair<Long, IKSdkProdRewardDto?> by Slot(SdkCacheState::sdkRewardCache)
    var rewardInterCache: Pair<Long, IKSdkRewardDto?> by Slot(SdkCacheState::bannerCache)
    var sdkRewardInterCache: Pair<Long, IKSdkRewardInterDto?> by Slot(SdkCacheState::rewardInterCache)
    var sessionCache: Pair<Long, IKSdkCustomNCLDto?> by Slot(SdkCacheState::sessionCache)
    var mrecCache: Pair<Long, IKSdkMRECDto?> by Slot(SdkCacheState::mrecCache)

    /** The inter slot, as the savers name it. */
    var interAdCache: Pair<Long, IKSdkInterDto?>
        get() = appOpenCache
        set(value) {
            // Writes through appOpenCache, so the inter savers and appOpenCache readers share one
            // slot.
            appOpenCache = value
        }

    /** The banner-inline slot, as the savers name it. */
    var bannerInlineCache: Pair<Long, IKSdkBannerInlineDto?>
        get() = deviceCache
        set(value) {
            // Writes through deviceCache, so both names hold one value.
            deviceCache = value
        }

    /**
     * Reads through the slot: null while the slot is fresh and filled, else (now, what block read)
     * on the default dispatcher (TimedCacheFetchLambda).
     */
    suspend fun <T> withDefaultContext(cacheState: Pair<Long, T?>, block: suspend () -> T?): Pair<Long, T?>? {
        // TimedCacheFetchLambda takes the block as a Function1 over a Continuation, hence the cast
        // of the suspend block.
        val fetch = TimedCacheFetchLambda(cacheState, block as Function1<Continuation<Any?>, Any?>, null)
        // withContext runs the fetch on Dispatchers.Default and returns to the caller's dispatcher
        // afterwards; the untyped result is cast back to the slot's pair type.
        return withContext(Dispatchers.Default, fetch as suspend CoroutineScope.() -> Any?) as Pair<Long, T?>?
    }
}

/** The same slots under the names the cache-save lambdas use. */
object AdCache2 {
    /**
     * Forwards to AdCache.rewardInterCache, so a write here replaces that property's pair.
     */
    var cachedReward: Pair<Long, IKSdkRewardDto?>
        get() = AdCache.rewardInterCache
        set(value) {
            AdCache.rewardInterCache = value
        }

    /**
     * Forwards to AdCache.nativeCache and shares its slot.
     */
    var cachedOpen: Pair<Long, IKSdkOpenDto?>
        get() = AdCache.nativeCache
        set(value) {
            AdCache.nativeCache = value
        }

    /**
     * Forwards to AdCache.nativeAdCache and shares its slot.
     */
    var cachedNative: Pair<Long, IKSdkNativeDto?>
        get() = AdCache.nativeAdCache
        set(value) {
            AdCache.nativeAdCache = value
        }

    /**
     * Forwards to AdCache.logCache and shares its slot.
     */
    var cachedNativeFullScreen: Pair<Long, IKSdkNativeFullScreenDto?>
        get() = AdCache.logCache
        set(value) {
            AdCache.logCache = value
        }
}
