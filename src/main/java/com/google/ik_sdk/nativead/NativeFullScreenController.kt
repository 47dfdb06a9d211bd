/*
 * A singleton controller for full-screen native ads. It creates its AdMob, Ad Manager and MAX
 * network loaders lazily and reads its config from AdConfigRepository, retrying after short
 * delays. showNativeAd checks that ads may be shown and that an application context exists, then
 * passes the placement's adapters to AdShowHelper on the Default dispatcher. loadNetworkAd starts
 * one network's load and suspends on a CompletableDeferred until ContinuationAdListener completes
 * it. fetchLoadedAds and preloadNetworks collect ads that are already loaded, and the loadAds
 * extension loads several adapters in parallel and reports one combined result.
 */
package com.google.ik_sdk.nativead

import app.ads.AdLoadListener
import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.banner3.FairBidHelper
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader2.PlaygapSdkInitializer
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object NativeFullScreenController : AdController() {

    override val instance: NativeFullScreenController get() = this

    override val format: IKAdFormat
        get() = IKAdFormat.NATIVE_FULL

    /**
     * The value may be null; getMaxLoader returns it unchanged, and fetchLoadedAds treats a null
     * value as a network with no ads.
     */
    val maxAdapter: Lazy<NetworkLoader?> = lazy {
        CreateMaxAdLambda()
    }
    val adMobAdapter: Lazy<NetworkLoader> = lazy {
        // The cast runs on the first read of value and throws ClassCastException if the factory
        // result is not a NetworkLoader.
        ControllerFactoryLambda() as NetworkLoader
    }
    val adManagerAdapter: Lazy<NetworkLoader> = lazy {
        AdapterFactoryLambda()
    }
    /** The AdMob and Ad Manager loaders under the names the backup show loop (backupAdLoop) reads. */
    val adMobNetwork: NetworkLoader get() = adMobAdapter.value
    val adManagerNetwork: NetworkLoader get() = adManagerAdapter.value

    /** Held through a full-screen show of a loaded ad (showFullscreenAd), one show at a time. */
    internal val showMutex = Mutex()

    /**
     * This format has no extra loader, so only the AdMob, Ad Manager and MAX loaders take part.
     */
    override fun getExtraAdLoader(): AdLoader2? { return null }

    override fun getAdFormat(): IKAdFormat {
        return format
    }

    override fun getAdManagerLoader(): AdLoader2 {
        return this.adManagerAdapter.value
    }

    override fun getMaxLoader(): AdLoader2? {
        return this.maxAdapter.value
    }

    override fun getAdMobLoader(): AdLoader2 {
        return this.adMobAdapter.value
    }

    internal suspend fun fetchLoadedAds(
        list: ArrayList<IKSdkBaseLoadedAd>,
        network: AdNetwork,
        numToLoad: Int
    ) {
        // Unsupported networks, and AD_MAX while its loader is null, both give an empty list, so
        // nothing is added for them.
        val loadedAds = when (network) {
            AdNetwork.AD_MOB -> {
                AdLoader2.getLoadedAds(adMobAdapter.value, isAutoReload = false, numToLoad = numToLoad)
            }

            AdNetwork.AD_MANAGER -> {
                AdLoader2.getLoadedAds(adManagerAdapter.value, isAutoReload = false, numToLoad = numToLoad)
            }

            AdNetwork.AD_MAX -> {
                maxAdapter.value?.let { adapter ->
                    AdLoader2.getLoadedAds(adapter, isAutoReload = false, numToLoad = numToLoad)
                }
            }

            else -> null // Handle unsupported networks
        } ?: emptyList()

        val iterator = loadedAds.iterator()

        // Collects ads until the first one without a loaded ad
        while (iterator.hasNext() && runCatching { iterator.next() }.getOrNull()?.let {
                if (it.loadedAd != null) {
                    list.add(it)
                    true
                } else {
                    false
                }
            } ?: false
        ) { /* Empty loop body */
        }
    }

    /**
     * The networks are queried one after another with up to 8 each, so the list keeps AdMob, then
     * Ad Manager, then MAX order and holds at most 24 ads.
     */
    internal suspend fun preloadNetworks(): ArrayList<IKSdkBaseLoadedAd> {
        val list = arrayListOf<IKSdkBaseLoadedAd>()
        fetchLoadedAds(list, AdNetwork.AD_MOB, 8)
        fetchLoadedAds(list, AdNetwork.AD_MANAGER, 8)
        fetchLoadedAds(list, AdNetwork.AD_MAX, 8)
        return list
    }

    override suspend fun fetchBackupData() = AdConfigRepository.getInstance()?.getBackupAd()

    private suspend fun fetchNativeDto() {
        val dto = AdConfigRepository.getInstance()?.getNativeFullScreen()
        // A null read leaves the previous configDto in place instead of clearing it, so a config
        // that was read once stays available.
        if (dto != null) configDto = dto
    }

    // Retries after a one-second delay while the config is not yet available
    override suspend fun getConfigDto(): IKSdkNativeFullScreenDto? {
        fetchNativeDto()

        // In the worst case there are three reads and two one-second waits before null is
        // returned.
        if (configDto == null) {
            delay(1000)
            fetchNativeDto()
        }
        if (configDto != null) {
            return configDto
        }
        // This is the last attempt, and its result is returned whether or not it is null.
        delay(1000)
        fetchNativeDto()
        return configDto
    }

    internal suspend fun showNativeAd(
        placement: String,
        adContainer: IKWidgetAdViewCore,
        buttonContainer: IkmWidgetAdLayout,
        callback: AdEventListener2,
        adShowListener: FullScreenAdCallback?,
        errorWhenFail: IKAdError,
    ) {
        // Both early exits report only to adShowListener, using the caller's errorWhenFail, and
        // callback hears nothing.
        if (!PremiumChecker.canShowAds()) {
            adShowListener?.onAdShowFail(errorWhenFail)
            return
        }
        // The WeakReference is read right away, so in effect this is a null check on the
        // application context.
        if (WeakReference(IKSdkApplication.getInstance()?.applicationContext).get() == null) {
            adShowListener?.onAdShowFail(errorWhenFail)
            return
        }
        val adsConfigDto = getConfigDto()
        // The config must have adapters, and the placement's own adapter list must also be
        // non-empty, before anything is shown.
        if (adsConfigDto?.adapters.isNullOrEmpty()) {
            return adShowListener?.onAdShowFail(errorWhenFail) ?: Unit
        } else {
            val ad = getAdapters(placement)
            if (ad.isNullOrEmpty()) {
                adShowListener?.onAdShowFail(errorWhenFail)
            } else {
                // The caller stays suspended until AdShowHelper returns, and AdShowHelper runs off
                // the caller's dispatcher.
                withContext(Dispatchers.Default) {
                    AdShowHelper(
                        ad.iterator(),
                        placement,
                        adContainer,
                        buttonContainer,
                        callback,
                        adShowListener,
                    )
                }
            }
        }
    }

    internal suspend fun loadNetworkAd(
        network: NetworkLoader?,
        placement: String,
        adContainer: IKWidgetAdViewCore,
        buttonContainer: IkmWidgetAdLayout,
        adNetwork: AdNetwork,
        callback: AdEventListener2,
        adShowListener: AdShowListener2?,
    ): Boolean {
        // ContinuationAdListener completes this deferred, and its value becomes the return value
        // of loadNetworkAd.
        val deferred = CompletableDeferred<Boolean>()
        SdkLogger.logDebug("IKNativeController_", ::LoadAndShowAdNetworkLog)
        // A missing loader is reported to the tracker (with "unknown" as the ad unit) and to the
        // show listener, both with AD_NETWORK_NULL.
        if (network == null) {
            val adError = IKSdkErrorCode.AD_NETWORK_NULL.let { IKAdError(it.code, it.message) }
            callback.onAdFailed(
                adNetwork.value, placement, "unknown", adError
            )
            adShowListener?.onAdShowFail(adError)
            SdkLogger.logDebug("IKNativeController_", InterFailLog(adError))
            return false
        }
        // Only the first adapter in the placement's list whose network matches is used.
        val adapter = getAdapters(placement)?.firstOrNull {
            it.adNetwork == adNetwork.value
        }
        // Only an explicit false disables the adapter; an adapter with enable set to null is still
        // loaded.
        if (adapter == null || adapter.enable == false) {
            adShowListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            SdkLogger.logDebug("IKNativeController_", InterFastLog)
            return false
        }
        // The SDK is started before the load for MAX, FairBid and Playgap. FairBid and Playgap are
        // skipped when appKey is null, and other networks need no setup here.
        when (adapter.adNetwork) {
            AdNetwork.AD_MAX.value -> { IKSdkApplication.context()?.let { AppLovinHelper.startSdk(it) } }
            AdNetwork.AD_FAIR_BID.value -> { adapter.appKey?.let { FairBidHelper.init(it) } }
            AdNetwork.PLAYGAP.value -> { adapter.appKey?.let { PlaygapSdkInitializer.initialize(it) } }
        }
        // The controller scope is captured once so that loadAd and NetworkCallback share the same
        // scope.
        val scope = scope
        val ad = adapter.single
        val adListener =
            ContinuationAdListener(
                deferred,
                adShowListener,
            )
        network.log("showAd load 1")
        AdLoader2.loadAd(
            network,
            scope, placement, null, ad, NetworkCallback(
                controller = network,
                scope = scope,
                tracker = callback,
                adUnitName = "",
                placementId = placement,
                layout = buttonContainer,
                widget = adContainer,
                callback = adListener,
            )
        )
        // The call stays suspended until the listener completes the deferred.
        return deferred.await()
    }

    /** The adapters of [screen]'s full-screen native config, for a caller that loads them itself (nativeLoadCoroutine). */
    suspend fun loadAdapters(screen: String): List<IKAdapterDto>? = getAdapters(screen)

    /** The full-screen native config as [getConfigDto] last read it (nativeLoadPremium). */
    val baseDto: IKSdkNativeFullScreenDto? get() = configDto
}

/** A native controller's adapters as [AdController.getAdapters] or [AdController.loadConfig] last read them. */
internal val AdController.adapters: List<IKAdapterDto> get() = config?.adapters.orEmpty()

/**
 * Loads [list] through the controller's network loaders at once (LoadNativeAdFromLoaderCoroutine and
 * loadBackupAds, after the per-adapter load found no ad): [listener] hears loaded when any of them
 * loaded, else NO_AD_FROM_SERVER.
 */
internal suspend fun AdController.loadAds(list: List<IKAdapterDto>, listener: AdLoadListener) {
    // Each adapter gets its own async on the controller scope, and awaitAll waits for every one of
    // them. An adapter whose network has no loader counts as not loaded.
    val loaded = list.map { adapter ->
        scope.async {
            var ok = false
            loaderFor(adapter.adNetwork)?.loadAd(scope, adapter, object : AdLoadListener {
                override fun onAdLoaded() { ok = true }
                override fun onAdLoadFail(error: IKAdError) {}
            })
            ok
        }
    }.awaitAll()
    // The listener is called exactly once: results [false, true, false] lead to onAdLoaded, while
    // an empty list or all false leads to NO_AD_FROM_SERVER.
    if (loaded.any { it }) listener.onAdLoaded() else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
}
