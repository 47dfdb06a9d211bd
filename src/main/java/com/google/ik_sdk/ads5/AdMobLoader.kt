/*
 * Loads AdMob rewarded ads for the shared reward loader, and reports each paid impression to both
 * AdEvents and Adjust. loadCoreAd checks the unit first. It then runs RewardedLoadLambda on the
 * main dispatcher with a RewardedLoadCallback that shares two mutable holders with it, and finally
 * reports the load finished. launchLoad starts RewardedShowLambda under a supervisor job.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.callback.AdLoadCallbackWrapper
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.reward.RewardAdListener2
import com.google.ik_sdk.reward.RewardAdsLoader
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AdMobLoader : RewardAdsLoader(AdNetwork.AD_MOB) {

    /**
     * Converts micros to currency units (1,500,000 gives 1.5) and sends the same revenue to
     * AdEvents and to Adjust with a reward placement; a null receiver makes the unit id and
     * adapter name unknown.
     */
    fun RewardedAd?.asAdValueListener(screen: String): OnPaidEventListener {
        return OnPaidEventListener { adValue ->
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1E6, adValue.currencyCode)
            AdEvents.trackPaidAdImpression(
                unitName,
                adValue.valueMicros / 1E6,
                adValue.currencyCode,
                this?.adUnitId ?: "unknown",
                this?.responseInfo?.mediationAdapterClassName ?: "unknown",
                "reward",
                screen
            )
            revenue.setAdRevenuePlacement("reward")
            revenue.setAdRevenueUnit(this?.adUnitId ?: "unknown")
            Adjust.trackAdRevenue(revenue)
        }
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        screen: String,
        scriptName: String,
        attempt: Int,
        viewSize: IKSdkViewSize,
        isReload: Boolean,
        callback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // Trimming first means an id of only spaces is rejected as UNIT_AD_NOT_VALID before any
        // request is built.
        val adUnitId = adUnit.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            callback.onAdLoadFail(unitName, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }
        // A missing priority or cache size counts as 0; when a ready ad is already held, the load
        // is refused with READY_CURRENT_AD.
        if (hasReadyAd(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            callback.onAdLoadFail(unitName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }
        logMessage("loadCoreAd start")
        // Both holders are shared with RewardedLoadCallback, so it and the code after the load see
        // the same wrapper and the same loaded-ad slot.
        val loadListener = Ref.ObjectRef<AdLoadCallbackWrapper?>()
        loadListener.element = AdLoadCallbackWrapper(unitName, adUnit, callback)
        val loadedAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val loadCallback = RewardedLoadCallback(this, loadListener, screen, loadedAd, attempt, adUnit, scope)
        val request = AdRequest.Builder().build()
        // withContext suspends until the lambda returns on the main dispatcher, so onLoadFinished
        // runs only after the load call has been issued.
        withContext(Dispatchers.Main, RewardedLoadLambda(context, adUnitId, request, loadCallback))
        // The safe call skips onLoadFinished once the shared holder no longer holds a wrapper.
        loadListener.element?.onLoadFinished(this, screen)
    }

    /**
     * Launches [RewardedShowLambda] on the main dispatcher under a supervisor job.
     */
    fun launchLoad(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: AdEventListener2) {
        // Any listener that is not a RewardAdListener2 throws ClassCastException here.
        val modeLoader = RewardedShowLambda(
            this,
            adsListener as RewardAdListener2,
            screen,
            activity
        )
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main, modeLoader)
    }

    /** The paid-event listener of a shown rewarded ad (RewardedShowLambda). */
    fun createPaidListener(ad: RewardedAd?, screen: String): OnPaidEventListener = ad.asAdValueListener(screen)
}
