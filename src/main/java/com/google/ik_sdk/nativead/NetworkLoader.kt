package com.google.ik_sdk.nativead

import adobject.NativeAdResult
import androidx.compose.foundation.StringConcat
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import android.content.Context
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadCallback2
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.loadAdapterWithAppContext

/**
 * Base for the per-network native loaders. adType() is fixed here, and cacheKey() combines it with
 * getAdFormat().
 */
abstract class NetworkLoader(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    /**
     * The same for every subclass. Overriding it would also change the value cacheKey() builds.
     */
    override fun adType(): String = "native"

    /** The format that tracking names build on; the full-screen native loaders give their own. */
    open fun getFormat(): String = adType()

    open fun getTrackingName(): String = "${getFormat()}_${getNetworkName()}"

    fun getNetworkName(): String = adNetwork.value

    /** The best unexpired cached ad, taken out of the cache to be shown. */
    suspend fun fetchAd(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)

    fun trackingAdsLog(message: String) = log("${getTrackingName()}: $message")

    override fun cacheKey(): String {
        return StringConcat.concat(adType(), "_", getAdFormat())
    }

    abstract fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        adsListener: AdEventListener2,
        event: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowListener2
    )

    abstract fun showWithDisplayAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    )

    /**
     * The default body does nothing. A subclass that does not override it ignores calls that carry
     * a ready NativeAdResult.
     */
    open fun show(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adObject: NativeAdResult,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
    }

    /**
     * The network's load of one unit under the native loaders' name. A subclass writes either this
     * or [loadCoreAd]; each calls the other's override.
     */
    open suspend fun loadAd(
        coroutineScope: CoroutineScope,
        context: Context,
        dto: IKAdUnitDto,
        screen: String,
        adName: String,
        showPriority: Int,
        adsSize: IKSdkViewSize,
        revoke: Boolean,
        callback: AdLoadCallback,
    ): Unit = loadCoreAd(coroutineScope, context, dto, screen, adName, showPriority, adsSize, revoke, callback)

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        ikUnitDto: IKAdUnitDto,
        adsId: String,
        screenName: String,
        numberAdRequirement: Int,
        iSize: IKSdkViewSize,
        reCallLoad: Boolean,
        adListener: AdLoadCallback,
    ): Unit = loadAd(coroutineScope, context, ikUnitDto, adsId, screenName, numberAdRequirement, iSize, reCallLoad, adListener)

    /**
     * Loads [unit] for [screen] and hands the loaded ad (not cached) to [callback], which shows it.
     * Without [context] the application's is used.
     */
    suspend fun loadAd(scope: CoroutineScope, screen: String, context: Context?, unit: IKAdUnitDto?, callback: AdLoadCallback2) {
        AdLoader2.loadAd(this, scope, screen, context ?: IKSdkApplication.context(), unit, object : AdLoadCallback {
            override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) = callback.onLoaded(adNetwork, ad)
            override fun onLoadFailed(adNetwork: String, error: IKAdError) = callback.onLoadFailed(adNetwork, error)
        })
    }

    /** Loads [unit] for [screen] into the cache ([size] is not used by native loads); [listener] hears loaded or the error. */
    suspend fun loadAd(scope: CoroutineScope, context: Context, screen: String, unit: IKAdUnitDto, size: IKSdkViewSize?, listener: AdLoadListener) {
        val error = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { loadUnit(scope, context, unit, screen) }
        if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
    }

    /**
     * Loads the units of [data] in [scope] with the application's context; [listener] hears once:
     * loaded when a unit loaded, else the last error.
     */
    open fun loadAdInScope(scope: CoroutineScope, data: IKAdapterDto, listener: AdLoadListener) {
        scope.launch { loadAdapterWithAppContext(this@NetworkLoader, scope, data, listener) }
    }

    /** Takes [ad], a ready ad the caller picked from the cache (AdLoadCoroutine), out of the cache: it is going to be shown. */
    suspend fun loadAd(ad: IKSdkBaseLoadedAd) = persist(ad)

    /** Loads [adapter]'s units (the native backup load, loadBackupAds): [callback] hears success with the adapter, or the error. */
    suspend fun loadAd(scope: CoroutineScope, context: Context, adapter: IKAdapterDto, callback: com.google.ik_sdk.nativead.AdLoadCallback) =
        loadAd(scope, context, adapter, object : AdLoadListener {
            override fun onAdLoaded() = callback.onAdsLoadSuccess(adapter)
            override fun onAdLoadFail(ikAdError: IKAdError) = callback.onAdsLoadFail(ikAdError)
        })

    /** [loadAd] (the picked ad out of the cache) under the name of the best-ad pick (bestNativeAd). */
    suspend fun prepareAd(ad: IKSdkBaseLoadedAd) = persist(ad)

    /** The show of a native ad for [adId] in [activity]'s [container] under the names of the widget's load (LoadAdCoroutine). */
    fun show(scope: CoroutineScope, adId: String, activity: IKWidgetAdViewCore, container: IkmWidgetAdLayout, factory: AdEventListener2, showAdListener: AdShowListener2) =
        showWithDisplayAdView(scope, adId, activity, container, factory, showAdListener)
}

typealias NativeAdProvider = NetworkLoader
