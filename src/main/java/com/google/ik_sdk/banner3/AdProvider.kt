package com.google.ik_sdk.banner3

import android.content.Context
import com.fyber.fairbid.ads.Interstitial
import com.google.ik_sdk.interstitial.InterstitialAdLoader
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The FairBid interstitial loader, the interstitial twin of the rewarded [FairBidAdapter]: it
 * requests each unit once FairBid has started and keeps the requested units as [candidates]; its
 * show (ShowBestAdTask) caches the available ones and shows the best.
 */
class AdProvider : InterstitialAdLoader(AdNetwork.AD_FAIR_BID) {

    /** The requested units, one entry per unit value, in request order. */
    val candidates = mutableListOf<IKCustomEventData>()

    /** The load that the retry starts once FairBid may have started (DelayedShowAction). */
    suspend fun loadAndShow(scope: CoroutineScope, dto: IKAdapterDto, callback: AdLoadListener) =
        loadAd(scope, dto, callback)

    /** The best ad of [list], left in it: its show priority goes to the units the show caches. */
    suspend fun loadAd(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex): IKSdkBaseLoadedAd? = selectAny(list, mutex)

    /** Takes the best unexpired ad of the cache for the show. */
    suspend fun pickAd(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        placementId: String,
        screen: String,
        priority: Int,
        size: IKSdkViewSize,
        isNewRequest: Boolean,
        listener: AdLoadCallback
    ) {
        if (!FairBidHelper.awaitInitialized()) {
            listener.onAdFailed(getAdType(), IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            return
        }
        val unit = adUnit.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            listener.onAdFailed(getAdType(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        if (checkAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            listener.onAdFailed(getAdType(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        log("loadCoreAd start")
        // The listener reports the load to the session and the show callbacks to the loaded ad.
        val session = Ref.ObjectRef<Any?>().apply { element = LoadSession(adNetwork.value, adUnit, listener) }
        Interstitial.setInterstitialListener(
            RewardedAdListener(this, Ref.ObjectRef(), priority, adUnit, session, coroutineScope, placementId)
        )
        if (candidates.none { it.unitValue == unit }) candidates.add(IKCustomEventData(adUnit.adPriority ?: 0, unit, 0L))
        withContext(Dispatchers.Main) { RequestInterstitialAction(unit).run() }
        (session.element as LoadSession?)?.onTimeout(this, placementId)
    }
}

/** Orders FairBid units best load priority first (ShowBestAdTask). */
class ModificationClickListener : Comparator<IKCustomEventData> {
    override fun compare(a: IKCustomEventData, b: IKCustomEventData): Int = compareValues(b.p, a.p)
}
