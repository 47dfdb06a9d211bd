package com.google.ik_sdk.loader

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.ik_sdk.listener.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** The show events of one full-screen ad, in the order the network calls them. */
interface FullScreenShowEvents {
    fun onShowed(ad: IKSdkBaseLoadedAd)
    fun onImpression(ad: IKSdkBaseLoadedAd) {}
    fun onRewarded(ad: IKSdkBaseLoadedAd) {}
    fun onDismissed(ad: IKSdkBaseLoadedAd)
    fun onShowFailed(ad: IKSdkBaseLoadedAd, error: IKAdError)
}

/**
 * A network's loader of one full-screen format (inter, open, reward): the load of one unit
 * ([request], on the main thread) and the show of a loaded ad ([present]).
 */
abstract class FullScreenAdLoader(adNetwork: AdNetwork, private val type: String) : AdLoader2(adNetwork) {

    override fun adType(): String = type

    /** Sends the network's load request for [adId]; the result goes to [onLoaded] or [onFailed]. */
    protected abstract fun request(context: Context, adId: String, onLoaded: (Any) -> Unit, onFailed: (IKAdError) -> Unit)

    /** Shows [ad]'s network object on [activity], reporting to [events]. */
    abstract fun present(activity: Activity, ad: IKSdkBaseLoadedAd, events: FullScreenShowEvents)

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
    ) {
        val adId = ikUnitDto.adUnitId?.trim().orEmpty()
        if (adId.isBlank()) {
            adListener.onLoadFailed(adNetwork.value, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        if (hasReadyAd(ikUnitDto.adPriority ?: 0, ikUnitDto.cacheSize ?: 0, 4)) {
            adListener.onLoadFailed(adNetwork.value, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        log("loadCoreAd $screenName $adId")
        withContext(Dispatchers.Main) {
            request(context, adId, { loaded ->
                val ad = createLoadedAd(loaded, ikUnitDto)
                ad.adNetwork = adNetwork.value
                ad.adFormat = type
                adListener.onLoaded(adNetwork.value, ad)
            }, { error -> adListener.onLoadFailed(adNetwork.value, error) })
        }
    }

    /** The network callback that hands the show events of [ad] to [events]. */
    protected fun contentCallback(ad: IKSdkBaseLoadedAd, events: FullScreenShowEvents) = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = events.onShowed(ad)
        override fun onAdImpression() = events.onImpression(ad)
        override fun onAdDismissedFullScreenContent() = events.onDismissed(ad)
        override fun onAdFailedToShowFullScreenContent(adError: AdError) = events.onShowFailed(ad, IKAdError(adError))
    }

    /** Loads the units of [adapter] in [scope] with the application's context (the older first-ad load, interstitial.loadFirstAds). */
    fun loadAd(scope: CoroutineScope, adapter: IKAdapterDto, listener: com.google.ik_sdk.listener.AdLoadListener) {
        scope.launch { loadAdapterWithAppContext(this@FullScreenAdLoader, scope, adapter, listener) }
    }
}
