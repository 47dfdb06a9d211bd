/*
 * Loads rewarded interstitial ads, starts their display and reports each paid event to AdEvents
 * and Adjust. loadCoreAd returns early for a blank unit or an ad already ready. Otherwise it calls
 * RewardedInterstitialAd.load with a RewardedInterstitialLoadCallback that shares a LoadSession
 * holder, then arms the session timeout. loadAd hands display to RewardedShowCoroutine, and
 * createPaidEventListener links a loaded ad to trackAdRevenue.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.ik_sdk.core.BlockRunner
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.reward.RewardAdListener
import com.google.ik_sdk.reward.RewardAdapterBase
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RewardedInterstitialLoader : RewardAdapterBase(AdNetwork.AD_MOB) {
    fun loadAd(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: AdEventListener2
    ) {
        // This shows an ad rather than loading one. Its own SupervisorJob on Main keeps the show
        // running if coroutineScope is cancelled. adsListener must be a RewardAdListener for the
        // cast below.
        coroutineScope.launch(
            SupervisorJob() + Dispatchers.Main
        ) {
            BlockRunner.runSafe {
                val action = RewardedShowCoroutine(
                    this@RewardedInterstitialLoader,
                    adsListener as RewardAdListener,
                    screen,
                    activity
                )
                action.showAd()
            }
        }
    }
   override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        ikUnitDto: IKAdUnitDto,
        adsId: String,
        screenName: String,
        numberAdRequirement: Int,
        iSize: IKSdkViewSize,
        reCallLoad: Boolean,
        adCallback: AdLoadCallback,
    ) {
       logMessage("loadCoreAd pre start")

       // A null id becomes empty and whitespace is trimmed, so "  " is rejected as
       // UNIT_AD_NOT_VALID without a request.
       val adId: String = ikUnitDto.adUnitId?.trim().orEmpty()
       if (adId.isBlank()) {
           adCallback.onLoadFailed(adType, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
           logMessage("loadCoreAd unit empty")
           return
       }

       // Priority and cache size default to 0, and 8 is the third argument here, where the
       // app-open loader passes 4. A true result reports READY_CURRENT_AD and stops.
       if (hasReadyAd(ikUnitDto.adPriority ?: 0, ikUnitDto.cacheSize ?: 0, 8)) {
           adCallback.onLoadFailed(adType, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
           logMessage("loadCoreAd an ad ready")
           return
       }

       logMessage("loadCoreAd start")

       // The callback reads and replaces these holders, and logRequestHolder starts with a null
       // element.
       val adSession: Ref.ObjectRef<LoadSession?> = Ref.ObjectRef()
       adSession.element = LoadSession(adType, ikUnitDto, adCallback)

       val logRequestHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?> = Ref.ObjectRef()
       val loadCb: RewardedInterstitialAdLoadCallback = RewardedInterstitialLoadCallback(this, adSession, adsId, logRequestHolder, numberAdRequirement, ikUnitDto, coroutineScope)

       val adRequest: AdRequest = AdRequest.Builder().build()

       // Only the load call switches to the main dispatcher. After it returns, the method resumes
       // on the caller's dispatcher.
       withContext(Dispatchers.Main) {
           RewardedInterstitialAd.load(context, adId, adRequest, loadCb)
       }
       // The timeout is armed once load returns, which is before the ad arrives. It is skipped if
       // the session holder is null by then.
       adSession.element?.onTimeout(this, adsId)
   }

    /**
     * Micros become currency units, so 350_000 micros is reported as 0.35. A null ad reports
     * "unknown" for its unit and adapter, and the label is always "reward".
     */
    private fun trackAdRevenue(ad: RewardedInterstitialAd?, screen: String, it: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        adjustAdRevenue.setRevenue(
            it.valueMicros / 1_000_000.0,
            it.currencyCode
        )
        
        // Track the paid impression
        AdEvents.trackPaidImpression(
            adType,
            it.valueMicros / 1_000_000.0,
            it.currencyCode,
            ad?.adUnitId ?: "unknown",
            ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
            "reward",
            screen,
        )
        
        // Adjust revenue tracking
        adjustAdRevenue.setAdRevenuePlacement("reward")
        adjustAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    fun createPaidEventListener(loadedAd: RewardedInterstitialAd?,placement: String): OnPaidEventListener {
        // The returned listener captures the ad and placement, and the placement is passed as the
        // screen in each report.
        return OnPaidEventListener {
            trackAdRevenue(loadedAd, placement, it)
        }
    }
}
