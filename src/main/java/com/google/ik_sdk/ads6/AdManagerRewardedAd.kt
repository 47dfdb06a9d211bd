/*
 * Loads and shows Google Ad Manager rewarded interstitial ads and reports their paid revenue.
 * loadCoreAd checks the unit id and whether an ad is already ready, then starts an asynchronous
 * load. The load's result reaches RewardedInterstitialLoadCallback through mutable boxes that it
 * shares with loadCoreAd. showAd later takes the loaded ad from awaitAd, attaches paid,
 * full-screen and reward callbacks, and shows it on the main thread. Each paid event is converted
 * from micros and sent to both AdEvents and Adjust under the "reward" placement.
 */
package com.google.ik_sdk.ads6

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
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

class AdManagerRewardedAd : RewardAdapterBase(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        screen: String,
        loadId: String,
        priority: Int,
        sizeAd: IKSdkViewSize,
        isReloadAd: Boolean,
        loadCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // Surrounding whitespace is dropped, so an id of only spaces counts as blank and fails
        // with UNIT_AD_NOT_VALID before any request is made.
        val adUnitId = adUnit.adUnitId?.trim()

        if (adUnitId.isNullOrBlank()) {
            loadCallback.onLoadFailed(adNetwork.value, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }

        // A unit without a priority or cache size is treated as 0 for each when checking for a
        // ready ad.
        val currentAdPriority = adUnit.adPriority ?: 0
        val cacheSize = adUnit.cacheSize ?: 0

        // When hasReadyAd reports a ready ad for these values, the caller gets a READY_CURRENT_AD
        // failure and no request is sent.
        if (hasReadyAd(currentAdPriority, cacheSize, 8)) {
            loadCallback.onLoadFailed(adNetwork.value, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }

        logMessage("loadCoreAd start")

        // Ref.ObjectRef is a mutable box handed to the load callback, so if the callback replaces
        // or clears the session, the onTimeout call below sees that change; pendingRewardAd is a
        // second box and starts empty.
        val adEventForwarder = Ref.ObjectRef<LoadSession?>()
        adEventForwarder.element = LoadSession(adNetwork.value, adUnit, loadCallback)
        val pendingRewardAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val interstitialAdLoadCallback = RewardedInterstitialLoadCallback(
            this,
            adEventForwarder,
            screen,
            pendingRewardAd,
            priority,
            adUnit,
            coroutineScope
        )

        val adRequest = AdManagerAdRequest.Builder().build()

        // RewardedInterstitialAd.load must be called on the main thread. It only starts the
        // request and returns; the result arrives later in the callback.
        withContext(Dispatchers.Main) {
            RewardedInterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                interstitialAdLoadCallback
            )
        }

        // This runs as soon as load returns, which is before the ad arrives. The safe call skips
        // it if the session box has been set to null.
        adEventForwarder.element?.onTimeout(this, screen)
    }

    /**
     * Binds this adapter and the screen into onPaidEvent. A null ad reports "unknown" as its unit
     * and adapter.
     */
    fun createPaidEventListener(
        ad: RewardedInterstitialAd?,
        screen: String
    ): OnPaidEventListener = OnPaidEventListener { adValue -> onPaidEvent(this, ad, screen, adValue) }

    fun showAd(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: AdEventListener2
    ) {
        // The rewarded interstitial's show (RewardAdListener) or the reward show (RewardAdListener2).
        val rewardAdListener = adsListener
        // The fresh SupervisorJob becomes this coroutine's parent in place of the scope's job, so
        // cancelling coroutineScope does not cancel the show.
        coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            val loadedAdModel =
                awaitAd(8)
            // A null model and a null loadedAd both lead to the NOT_VALID_ADS_TO_SHOW report
            // below.
            val ad = loadedAdModel?.loadedAd as RewardedInterstitialAd?

            if (loadedAdModel == null || ad == null) {
                logMessage("not valid Ad")
                rewardAdListener.onAdFailed(
                    adNetwork.value,
                    screen,
                    "show_",
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                )
                return@launch
            }

            // The callbacks are set before show so that events raised during display reach them.
            ad.onPaidEventListener = createPaidEventListener(ad, screen)

            logMessage("showAd start show")

            ad.fullScreenContentCallback = RewardedFullScreenCallback(
                this@AdManagerRewardedAd,
                rewardAdListener,
                screen,
                loadedAdModel
            )

            // When the reward is earned, this lambda passes the listener, loaded model and reward
            // item to RewardedInterstitialShow.
            ad.show(activity) { reward ->
                RewardedInterstitialShow.onRewardEarned(
                    rewardAdListener,
                    this@AdManagerRewardedAd,
                    screen,
                    loadedAdModel,
                    reward
                )
            }
        }
    }

    /** [showAd] under the name of the reward show (reward.RewardShowFlow). */
    fun launchLoad(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: AdEventListener2) =
        showAd(coroutineScope, activity, screen, adsListener)

    companion object {
        fun onPaidEvent(
            adManagerRewardedAd: AdManagerRewardedAd,
            ad: RewardedInterstitialAd?,
            screen: String,
            adValue: AdValue
        ) {
            val adjAdRevenue = AdjustAdRevenue("admob_sdk").apply {
                // valueMicros is in millionths of the currency unit, so 2,500,000 micros in USD
                // becomes 2.5 USD.
                setRevenue(adValue.valueMicros.div(1000000.0), adValue.currencyCode)
            }

            // AdEvents gets the same converted amount, with "unknown" wherever the ad, its unit id
            // or its mediation adapter name is null.
            AdEvents.trackPaidImpression(
                adManagerRewardedAd.adNetwork.value,
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                ad?.adUnitId ?: "unknown",
                ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                "reward",
                screen
            )

            // Set the ad revenue placement.
            adjAdRevenue.setAdRevenuePlacement("reward")

            // Set the unique Ad Unit ID.
            adjAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")

            // Send the Ad Revenue.
            Adjust.trackAdRevenue(adjAdRevenue)
        }
    }

    /** The paid-event listener of a shown rewarded ad (ShowRewardedAdAction): revenue as [onPaidEvent] reports it, for a RewardedAd. */
    fun paidEventListener(ad: com.google.android.gms.ads.rewarded.RewardedAd?, screen: String) = OnPaidEventListener { adValue ->
        AdEvents.trackPaidImpression(adNetwork.value, adValue.valueMicros / 1000000.0, adValue.currencyCode, ad?.adUnitId ?: "unknown",
            ad?.responseInfo?.mediationAdapterClassName ?: "unknown", "reward", screen)
        // This mirrors onPaidEvent's Adjust report: source "admob_sdk", revenue in whole units,
        // placement "reward", and the unit id or "unknown".
        val adjAdRevenue = AdjustAdRevenue("admob_sdk")
        adjAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        adjAdRevenue.setAdRevenuePlacement("reward")
        adjAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjAdRevenue)
    }
}

/** The Ad Manager reward adapter under the name of the older rewarded controller's (reward.AdManagerAdapterFactory). */
typealias AdManagerRewardAdapter = AdManagerRewardedAd

/** The full-screen callback of a shown rewarded ad (ShowRewardedAdAction): the AdMob full-screen ads' (ads5.RewardedShowCallback). */
internal typealias RewardedAdContentCallback = com.google.ik_sdk.ads5.RewardedShowCallback
