/*
 * Loads and shows AppLovin MAX app open ads through AdAdapterBase. loadAdUnit builds a
 * MaxAppOpenAd whose MAX callbacks end a LoadSession on load or failure, and later forward show
 * events to whatever listener is attached to the loaded ad. showAd takes a cached ad, attaches a
 * revenue listener and an AppOpenListener, shows it on the main dispatcher and suspends until the
 * ad is dismissed. Revenue goes both to Adjust and to AdEvents, tagged with the "open" placement.
 */
package com.google.ik_sdk.applovin

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.ads4.AdAdapterBase
import com.google.ik_sdk.ads4.AdShowEventListener
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.core.launchWithSupervisorJobOn
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class MaxAppOpenAdapter : AdAdapterBase(AdNetwork.AD_MAX) {

    override fun superLoad(
        scope: CoroutineScope,
        ikAdapter: IKAdapterDto?,
        listener: AdLoadListener?
    ) {
        // When AppLovin is already initialized, the base load runs directly on the calling thread;
        // otherwise it runs in a coroutine launched from the scope.
        if (AppLovinHelper.initialized) {
            super.superLoad(scope, ikAdapter, listener)
        } else scope.launchWithSupervisorJob {
            super.superLoad(scope, ikAdapter, listener)
        }
    }

    /**
     * Holds the listener of the ad being shown; set in showAppOpenCoroutine and reset by
     * clearListener.
     */
    var listener: AdEventListener? = null

    /**
     * Each listener captures its screen, so revenue is reported against the placement that
     * requested the show.
     */
    fun createRevenueListener(screen: String): MaxAdRevenueListener =
        MaxAdRevenueListener { trackRevenue(screen, it) }

    fun showAd(scope: CoroutineScope, activity: Activity, placement: String, callback: AdShowEventListener) {
        // The MAX show call and the wait for dismissal run on the main dispatcher.
        scope.launchWithSupervisorJobOn(Dispatchers.Main) { showAppOpenCoroutine(callback, placement) }
    }

    /** [showAd] under the name of the first-ad show (ads4.ShowAdsCoroutine). */
    fun loadAd(scope: CoroutineScope, activity: Activity, placement: String, callback: AdShowEventListener) =
        showAd(scope, activity, placement, callback)

    /**
     * Shows the cached app open ad and waits until it is dismissed.
     */
    private suspend fun showAppOpenCoroutine(
        callback: AdShowEventListener, placement: String
    ) {
        // A null result means no cached ad was available.
        val resource = awaitCachedAd(8)

        // A null resource or a null loaded ad ends the show with NOT_VALID_ADS_TO_SHOW before any
        // listener is attached.
        if (resource == null || (resource.loadedAd as MaxAppOpenAd?) == null) {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }

        (resource.loadedAd as MaxAppOpenAd?)?.setRevenueListener(createRevenueListener(placement))
        // Both the adapter and the loaded ad get the same listener before showAd, so the MAX
        // callbacks that read the loaded ad's listener already find it when the show starts.
        listener = AppOpenListener(callback, resource)
        resource.listener = listener
        (resource.loadedAd as MaxAppOpenAd?)?.showAd()

        // If the listener is not an AppOpenListener, the wait returns at once.
        awaitDismiss(resource)
    }

    /**
     * The revenue is sent to Adjust under the "applovin_max_sdk" source, then recorded by
     * AdEvents, always in USD. A null network name becomes "unknown" in the AdEvents report.
     */
    private fun trackRevenue(screen: String, ad: MaxAd) {

        val adjustRevenue = AdjustAdRevenue("applovin_max_sdk")
        adjustRevenue.setRevenue(
            ad.revenue,
            "USD"
        )

        adjustRevenue.setAdRevenueNetwork(ad.networkName)
        adjustRevenue.setAdRevenueUnit(ad.adUnitId)
        adjustRevenue.setAdRevenuePlacement("open")
        adjustRevenue.setAdRevenueUnit(ad.adUnitId ?: "unknown")

        Adjust.trackAdRevenue(adjustRevenue)

        AdEvents.trackPaidImpression(
            adNetwork,
            ad.revenue,
            "USD",
            ad.adUnitId,
            ad.networkName ?: "unknown",
            "open",
            screen
        )
    }

    override suspend fun loadAdUnit(
        scope: CoroutineScope,
        context: Context,
        adUnitDto: IKAdUnitDto,
        adUnit: String,
        key: String,
        adPriority: Int,
        size: IKSdkViewSize?,
        isResume: Boolean,
        callback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")

        // A null or whitespace-only id trims to blank and fails with UNIT_AD_NOT_VALID, so no MAX
        // ad is created.
        val unitAd = adUnitDto.adUnitId?.trim().orEmpty()
        if (unitAd.isBlank()) {
            callback.onLoadFailed(adNetwork, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }
        // A missing priority or cache size counts as 0.
        val priority = adUnitDto.adPriority ?: 0
        val cacheSize = adUnitDto.cacheSize ?: 0
        // If the cache check holds, the load is refused with READY_CURRENT_AD instead of fetching
        // another ad.
        if (checkCache(priority, cacheSize, 4)) {
            callback.onLoadFailed(
                adNetwork = adNetwork,
                error = IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
            )
            logMessage("loadCoreAd an ad ready")
            return
        }
        logMessage("loadCoreAd start")

        // Nullable so that only the first of onAdLoaded and onAdLoadFailed reaches the session;
        // each one sets it to null. If a load succeeds and a failure follows, the failure is a
        // no-op.
        var session: LoadSession? = LoadSession(adNetwork, adUnitDto, callback)

        // Null until the load succeeds, so show events that arrive earlier do nothing.
        var currentAd: IKSdkBaseLoadedAd? = null
        val loadedAd = MaxAppOpenAd(unitAd, context)
        loadedAd.setListener(object : MaxAdListener {

            override fun onAdLoaded(ad: MaxAd) {
                // Wraps the MAX ad with the priority and unit DTO of this request.
                val innerAd = IKSdkBaseLoadedAd(loadedAd, adPriority, adUnitDto)
                currentAd = innerAd
                session?.onLoaded(scope, innerAd, adUnit)
                session = null
            }

            override fun onAdDisplayed(ad: MaxAd) {
                currentAd?.listener?.onAdClick(adNetwork)
            }

            override fun onAdClicked(ad: MaxAd) {
                currentAd?.listener?.onAdShowed(adNetwork)
            }

            override fun onAdHidden(ad: MaxAd) {
                currentAd?.listener?.onAdLoaded(adNetwork)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                session?.onLoadFailed(scope, adUnit, error.message)
                session = null
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                currentAd?.listener?.onAdLoadFail(
                    adNetwork,
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                )
            }
        })
        // MAX calls the listener back later; the load call itself returns at once.
        loadedAd.loadAd()
        // The session is still set only if neither load callback has run yet. In that case it gets
        // the adapter and unit for its timeout.
        session?.onTimeout(this, adUnit)
    }

    /** The network's name in the show events (AppOpenDestroyAction). */
    val trackingName: String get() = adNetwork.value

    /** Drops the listener of the ad that was showing. */
    fun clearListener() {
        listener = null
    }

    /** Suspends until the show of [ad] ends: its [AppOpenListener] hears the hide or the failed display. */
    suspend fun awaitDismiss(ad: IKSdkBaseLoadedAd) {
        (ad.listener as? AppOpenListener)?.dismissed?.await()
    }
}

/** The network's name under the getter form the failed show (ShowFailCallback) reads. */
internal fun MaxAppOpenAdapter.getAdUnitId(): String = adUnitId
