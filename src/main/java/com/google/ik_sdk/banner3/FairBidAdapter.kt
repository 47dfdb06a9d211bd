/*
 * Loads and checks FairBid rewarded ads on top of the reward adapter base. Every load path first
 * waits on FairBidHelper's start. loadAd either calls the base load at once or defers it into a
 * supervised coroutine. loadCoreAd validates the unit, stops when checkAdReady reports an ad
 * ready, attaches a RewardedAdListener and requests the unit on the main thread. Requested unit
 * ids are kept in customEvents, which preloadAd later scans to tell whether any of them has an ad
 * available.
 */
package com.google.ik_sdk.banner3

import android.app.Activity
import android.content.Context
import com.fyber.fairbid.ads.Rewarded
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import app.ads.AdLoadListener
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.reward.RewardAdListener2
import com.google.ik_sdk.reward.RewardAdapterBase
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FairBidAdapter() : RewardAdapterBase(AdNetwork.AD_FAIR_BID) {

    /**
     * Units requested so far, one entry per distinct trimmed unit id, stored with the unit's
     * priority (0 when absent) and 0L. This class only ever adds to it.
     */
    internal val customEvents = mutableListOf<IKCustomEventData>()

    override suspend fun loadAd(
        coroutineScope: CoroutineScope,
        dto: IKAdapterDto,
        listener: AdLoadListener
    ) {
        // When FairBid has already started, the base load runs in the caller's coroutine.
        // Otherwise it is launched separately, so this call returns without waiting.
        if (FairBidHelper.isInitialized) {
            super.loadAd(coroutineScope, dto, listener)
        } else {
            // Wait for a pending FairBid initialization before loading.
            coroutineScope.launchWithSupervisorJob {
                // The result is not checked: the base load runs even if the wait ends with FairBid
                // still not started, and loadCoreAd then repeats the check.
                FairBidHelper.awaitInitialized()
                super.loadAd(coroutineScope, dto, listener)
            }
        }
    }

    /**
     * Reports readiness through the listener rather than a return value. adsListener must be a
     * RewardAdListener2, or the cast throws ClassCastException before anything is launched.
     */
    fun preloadAd(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: AdEventListener2) {
        val rewardListener = adsListener as RewardAdListener2
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            log("preloadAd start")
            // awaitInitialized can take about two seconds while a start is still running, which is
            // why this runs inside a launched coroutine.
            if (!FairBidHelper.awaitInitialized()) {
                rewardListener.onAdFailedToLoad(
                    AdNetwork.AD_FAIR_BID,
                    IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED, message = "IK PreloadAd: init error")
                )
                return@launchWithSupervisorJob
            }

            // Takes the first recorded unit for which FairBid reports an available rewarded ad.
            // With no units recorded yet, the result is null and the failure branch runs.
            val readyUnit = customEvents.mapNotNull { it.unitValue }.firstOrNull { Rewarded.isAvailable(it) }
            if (readyUnit != null) {
                log("preloadAd is readied")
                rewardListener.onAdReady(AdNetwork.AD_FAIR_BID)
            } else {
                log("preloadAd fail")
                rewardListener.onAdFailedToLoad(
                    AdNetwork.AD_FAIR_BID,
                    IKAdError(IKSdkErrorCode.FAIL_SHOW_AD)
                )
            }
        }
    }

    /**
     * Each early exit reports through listener.onAdFailed and returns before any request is made:
     * FairBid not started, a blank unit, or an ad already ready.
     */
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
        log("loadCoreAd pre start")
        // Fyber may still be initializing; wait briefly before loading.
        if (!FairBidHelper.awaitInitialized()) {
            listener.onAdFailed(
                adTypeValue = getAdType(),
                error = IKAdError(code = IKSdkErrorCode.NETWORK_NOT_INITIALIZED)
            )
            log("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        // Trimming makes " abc " and "abc" request and record the same unit. A null id stays null
        // and fails the check below.
        val unit = adUnit.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            listener.onAdFailed(getAdType(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }

        // adPriority and cacheSize default to 0 when absent.
        if (checkAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            listener.onAdFailed(getAdType(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }
        log("loadCoreAd start")

        val sessionLoad = Ref.ObjectRef<Any?>().apply { element = LoadSession(getAdType(), adUnit, listener) }

        // The listener writes these refs: the loaded ad, and the session cleared once it has
        // reported, so the timeout below starts only while the load is still open.
        val rewardAd = Ref.ObjectRef<Any?>()
        val rewardListener = RewardedAdListener(
            manager = this,
            loadedAdRef = rewardAd,
            priority = priority,
            adUnit = adUnit,
            callbackRef = sessionLoad,
            scope = coroutineScope,
            placementId = placementId
        )
        // setRewardedListener is a static setter, so each loadCoreAd call replaces the listener of
        // the previous one.
        Rewarded.setRewardedListener(rewardListener)

        try {
            // Matching on the unit value keeps one entry for repeated loads of the same unit. Any
            // exception while adding is swallowed, so the request still goes out.
            if (customEvents.find { it.unitValue == unit } == null) {
                customEvents.add(
                    IKCustomEventData(adUnit.adPriority ?: 0, unit, 0L)
                )
            }
        } catch (_: Throwable) {
        }

        //load
        withContext(Dispatchers.Main) {
            // The suspend call resumes once the request is issued, not once the ad loads. Results
            // arrive through rewardListener.
            Rewarded.request(unit)
        }

        (sessionLoad.element as LoadSession?)?.onTimeout(this, placementId)
    }

    companion object {
        /** The load that a retry starts once FairBid may have started (InitRetryCoroutine). */
        suspend fun start(adapter: FairBidAdapter, scope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) =
            adapter.loadAd(scope, dto, listener)
    }

    /** The lock of the loaded ads ([loadedAds]), under the name the rewarded show (PreloadBlock) uses. */
    val mutex: kotlinx.coroutines.sync.Mutex get() = adsLock

    /** The first usable ad of [list] (the best, as the cache keeps it sorted): a new unit's entry takes its show priority (PreloadBlock). */
    suspend fun fetchAd(list: ArrayList<com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd>, mutex: kotlinx.coroutines.sync.Mutex) = selectAny(list, mutex)
}
