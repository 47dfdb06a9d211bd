/*
 * Serves the SDK's ad configuration records from the database DAO. Each kind of config is read
 * under its own string key and tied to one slot in AdCache. Every getter runs the DAO read through
 * AdCache.withDefaultContext with that slot as its cache state. It keeps the slot's old pair when
 * the read yields no data and overwrites the slot otherwise, so a failed reload still returns the
 * last good value. The per-screen detail lookups reload a whole config through those getters and
 * pick the first entry whose screenName matches, while write paths hand the DTO to separate action
 * objects.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto as CommonFileClass
import com.google.ik_sdk.ads3.SdkConfigState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no cached data of its own beyond dao: every cached value lives in AdCache, so all
 * instances share the same slots.
 */
class AdConfigRepository(val dao: IKSdkDbDAO) {

    companion object {
        @Volatile
        private var INSTANCE: AdConfigRepository? = null

        /**
         * Monitor used only while creating INSTANCE; the public instance field below is not
         * guarded by it.
         */
        private val lock = Any()

        /** The shared repository; CommonAdsRepositoryProvider builds it over the app's database. */
        @JvmField
        var instance: AdConfigRepository? = null

        /** Null until the application has started (no context to open the database with). */
        fun getInstance(): AdConfigRepository? = instance ?: CommonAdsRepositoryProvider().commonAdsRepository

        /**
         * Alias of getInstance(). Like it, when instance is still null it asks a new provider for
         * its repository on every call and never stores that result in instance.
         */
        fun instanceOrNull(): AdConfigRepository? = getInstance()

        fun get(): AdConfigRepository? = getInstance()

        /**
         * Double-checked locking: the outer check skips the lock once INSTANCE is set, and the
         * inner check stops two threads that both saw null from each building a repository. After
         * the first call the dao argument is ignored. This INSTANCE is separate from the instance
         * field that getInstance() reads.
         */
        fun getInstance(dao: IKSdkDbDAO): AdConfigRepository {
            return INSTANCE ?: synchronized(lock) {
                INSTANCE ?: AdConfigRepository(dao).also { INSTANCE = it }
            }
        }
    }

    // Each getter reloads its config; the cached pair is replaced only when the reload returned data.
    suspend fun getCommonFiles(): List<CommonFileClass?>? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.openDefaultCache
        ) {
            dao.getCommonFiles()
        }

        // Only a non-empty list counts as fresh data; a null pair, a null list or an empty list
        // all fall through to the stored pair. Example: the slot holds [a, b] and the reload
        // returns an empty list, so the caller gets [a, b] and the slot is unchanged.
        val hasCached = result?.second?.isNotEmpty() ?: false
        if (hasCached) {
            if (result != null) {
                AdCache.openDefaultCache = result
            }
            // Both return paths read the slot; on this path it was just replaced with result, so
            // the fresh list is returned.
            return AdCache.openDefaultCache.second
        }

        return AdCache.openDefaultCache.second
    }

    suspend fun getBackupAd(): IKSdkBackupAdDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.userBillingCache
        ) {
            dao.getFiles("SITE_BACKUP-1")
        }

        // A null pair or a null second leaves userBillingCache untouched and returns its current
        // value. Example: with nothing stored and a null read the result is null, but after a
        // successful load of X a later null read still returns X.
        if (result?.second == null) {
            return AdCache.userBillingCache.second
        }
        AdCache.userBillingCache = result
        return result.second
    }

    /**
     * Every getter below follows the same fallback as getBackupAd, each over its own AdCache slot.
     * No two getters here share a slot, so one config's stale value never stands in for another's.
     */
    suspend fun getBanner(): IKSdkBannerDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.bannerCache
        ) {
            dao.getFiles("CONFIG_AD_BANNER")
        }

        if (result?.second == null) {
            return AdCache.bannerCache.second
        }
        AdCache.bannerCache = result
        return result.second
    }

    suspend fun getBannerCollapse(): IKSdkBannerCollapseDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.eventCache
        ) {
            dao.getFiles("CONFIG_AD_BANNER_COLLAPSE")
        }

        if (result?.second == null) {
            return AdCache.eventCache.second
        }
        AdCache.eventCache = result
        return result.second
    }

    suspend fun getBannerInline(): IKSdkBannerInlineDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.deviceCache
        ) {
            dao.getFiles("CONFIG_AD_BANNER_INLINE")
        }

        if (result?.second == null) {
            return AdCache.deviceCache.second
        }
        AdCache.deviceCache = result
        return result.second
    }

    suspend fun getFirstAd(): IKSdkFirstAdDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.firstAdCache
        ) {
            dao.getFiles("SITE_FIRST-1")
        }

        if (result?.second == null) {
            return AdCache.firstAdCache.second
        }
        AdCache.firstAdCache = result
        return result.second
    }

    suspend fun getInter(): IKSdkInterDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.appOpenCache
        ) {
            dao.getFiles("AD_INTER_PROD-2")
        }

        if (result?.second == null) {
            return AdCache.appOpenCache.second
        }
        AdCache.appOpenCache = result
        return result.second
    }

    suspend fun getProdInter(): IKSdkProdInterDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.configRewardCache
        ) {
            dao.getFiles("A_PROD_INTER-1")
        }

        if (result?.second == null) {
            return AdCache.configRewardCache.second
        }
        AdCache.configRewardCache = result
        return result.second
    }

    suspend fun getNative(): IKSdkNativeDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.nativeAdCache
        ) {
            dao.getFiles("CONFIG_AD_NATIVE")
        }

        if (result?.second == null) {
            return AdCache.nativeAdCache.second
        }
        AdCache.nativeAdCache = result
        return result.second
    }

    suspend fun getNativeFullScreen(): IKSdkNativeFullScreenDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.logCache
        ) {
            dao.getFiles("CONFIG_AD_NATIVE_FULLSCREEN")
        }

        if (result?.second == null) {
            return AdCache.logCache.second
        }
        AdCache.logCache = result
        return result.second
    }

    suspend fun getOpen(): IKSdkOpenDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.nativeCache
        ) {
            dao.getFiles("AD_OPEN_PROD-2")
        }

        if (result?.second == null) {
            return AdCache.nativeCache.second
        }
        AdCache.nativeCache = result
        return result.second
    }

    suspend fun getProdOpen(): IKSdkProdOpenDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.prodOpenCache
        ) {
            dao.getFiles("A_PROD_OPEN-1")
        }

        if (result?.second == null) {
            return AdCache.prodOpenCache.second
        }
        AdCache.prodOpenCache = result
        return result.second
    }

    suspend fun getProdWidget(): IKSdkProdWidgetDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.configOpenCache
        ) {
            dao.getFiles("A_PROD_WIDGET-1")
        }

        if (result?.second == null) {
            return AdCache.configOpenCache.second
        }
        AdCache.configOpenCache = result
        return result.second
    }

    suspend fun getProdReward(): IKSdkProdRewardDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.sdkRewardCache
        ) {
            dao.getFiles("A_PROD_REWARD-1")
        }

        if (result?.second == null) {
            return AdCache.sdkRewardCache.second
        }
        AdCache.sdkRewardCache = result
        return result.second
    }

    suspend fun getReward(): IKSdkRewardDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.rewardInterCache
        ) {
            dao.getFiles("AD_REWARD_PROD-1")
        }

        if (result?.second == null) {
            return AdCache.rewardInterCache.second
        }
        AdCache.rewardInterCache = result
        return result.second
    }

    suspend fun getRewardInter(): IKSdkRewardInterDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.sdkRewardInterCache
        ) {
            dao.getFiles("A_REWARD_INTER-1")
        }

        if (result?.second == null) {
            return AdCache.sdkRewardInterCache.second
        }
        AdCache.sdkRewardInterCache = result
        return result.second
    }

    suspend fun getCustomNCL(): IKSdkCustomNCLDto? {
        val result = AdCache.withDefaultContext(
            cacheState = AdCache.sessionCache
        ) {
            dao.getFiles("SITE_NOTI_CUSTOM-1")
        }

        if (result?.second == null) {
            return AdCache.sessionCache.second
        }
        AdCache.sessionCache = result
        return result.second
    }

    /**
     * Passes SDK_PROD_INTER and the DTO to the DAO's two-argument getFiles on the IO dispatcher.
     * configRewardCache is not updated here; it changes only when getProdInter next reloads with
     * data.
     */
    suspend fun insertProdInter(dto: IKSdkProdInterDto) {
        withContext(Dispatchers.IO) {
            dao.getFiles(AdConstant.SDK_PROD_INTER, dto)
        }
    }

    /**
     * runCatching covers both the reload and the search, so any exception from either becomes
     * null, as do a missing config, null data or no match. When several entries share a
     * screenName, find returns the first one in list order.
     */
    suspend fun getProdOpenDetail(screenName: String): IKSdkProdOpenDetailDto? {
        return runCatching {
            getProdOpen()?.data?.find { it.screenName == screenName }
        }.getOrNull()
    }

    /**
     * Each detail lookup triggers a full reload through its getter, so it also refreshes that
     * getter's AdCache slot.
     */
    suspend fun getCustomNCLDetail(screenName: String): IKSdkCustomNCLDetailDto? {
        return runCatching {
            getCustomNCL()?.data?.find { it.screenName == screenName }
        }.getOrNull()
    }

    suspend fun getProdRewardDetail(screenName: String): IKSdkProdRewardDetailDto? {
        return runCatching {
            getProdReward()?.data?.find { it.screenName == screenName }
        }.getOrNull()
    }

    suspend fun getProdWidgetDetail(screenName: String): IKSdkProdWidgetDetailDto? {
        return runCatching {
            getProdWidget()?.data?.find { it.screenName == screenName }
        }.getOrNull()
    }

    suspend fun getProdInterDetail(screenName: String): IKSdkProdInterDetailDto? {
        return runCatching {
            getProdInter()?.data?.find { it.screenName == screenName }
        }.getOrNull()
    }

    /**
     * Both screenName and adFormat must equal the arguments, the format compared by its value. A
     * screen listed under several formats yields the entry for the given format, where
     * getProdWidgetDetail would return whichever entry comes first.
     */
    suspend fun getProdWidgetDetailByFormat(screenName: String, format: IKAdFormat): IKSdkProdWidgetDetailDto? {
        return runCatching {
            getProdWidget()?.data?.find { it.screenName == screenName && it.adFormat == format.value }
        }.getOrNull()
    }

    /** The SDK's log level from the config ("lvDebug" logs everything). */
    val appLevel: String
        get() = SdkConfigState.adLevel

    /**
     * Goes through getProdWidget like the other lookups, so it reloads from the DAO and falls back
     * to configOpenCache on a null read.
     */
    suspend fun getProdWidgetDetailFromLocal(screenName: String): IKSdkProdWidgetDetailDto? = getProdWidgetDetail(screenName)

    /**
     * The action object is invoked with the IO coroutine scope as its argument, and whatever it
     * returns becomes this function's result.
     */
    suspend fun saveBanner(dto: IKSdkBannerDto) = withContext(Dispatchers.IO) { SaveBannerAction(dto, this@AdConfigRepository)(this) }

    suspend fun insertBannerCollapseDefault(dto: IKSdkBannerCollapseDto) =
        withContext(Dispatchers.IO) { SaveBannerCollapseAction(dto, this@AdConfigRepository)(this) }

    /**
     * The lambda is cast to the block type that withContext takes, so the result is typed Any?;
     * its third constructor argument is passed as null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun replaceCustomNCL(dto: IKSdkCustomNCLDto) =
        withContext(Dispatchers.IO, CustomNclReplaceLambda(dto, this, null) as suspend CoroutineScope.() -> Any?)

    /**
     * Unlike saveBanner, there is no withContext here, so the lambda is invoked directly in the
     * caller's coroutine context.
     */
    suspend fun saveRewardInter(dto: IKSdkRewardInterDto) = RewardInterSaveLambda(dto, this)()

    @Suppress("UNCHECKED_CAST")
    suspend fun saveFullScreenNativeAds(dto: IKSdkNativeFullScreenDto) =
        withContext(Dispatchers.IO, FullScreenNativeCacheSaveLambda(dto, this) as suspend CoroutineScope.() -> Any?)

    /**
     * Hands this repository and the IO scope to the reset action; no AdCache slot is touched in
     * this method itself.
     */
    suspend fun resetDefaultOpen() = withContext(Dispatchers.IO) { ResetDefaultOpenAction(this@AdConfigRepository)(this) }

    /**
     * Like saveRewardInter, this runs in the caller's context, and the items list goes to the
     * lambda as given.
     */
    suspend fun insertOpenDefault(items: List<CommonFileClass>) = InsertOpenDefaultLambda(this, items)()

    /** The first-ad config under the older splash flow's name (ads.SplashAdFlow). */
    suspend fun firstAd(): IKSdkFirstAdDto? = getFirstAd()
}
