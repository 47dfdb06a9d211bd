/*
 * Loads app-open ads, starts their display and sends each paid event to AdEvents and to Adjust.
 * loadCoreAd checks the unit and the cache, then calls AppOpenAd.load with an AdRequestCallback.
 * That callback shares a LoadSession holder with the method, and the session's timeout is armed
 * once the request is sent. loadAd hands display to AppOpenShowCoroutine on the main thread.
 * createPaidEventListener links a loaded ad back to trackAdRevenue.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.google.ik_sdk.ads4.AdapterBase
import com.google.ik_sdk.core.BlockRunner
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.loader.LoadSession
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AdMob app-open loader. Loads through AppOpenAd.load and reports each paid event to both AdEvents
 * and Adjust. With [AdNetwork.AD_MANAGER] it is the Ad Manager open loader (ads6.AdLoader2), whose
 * units load the same way.
 */
class AppOpenAdLoader(adNetwork: AdNetwork = AdNetwork.AD_MOB) : AdapterBase(adNetwork) {
    /**
     * The SDK reports revenue in micros, so 1_250_000 micros in USD goes to AdEvents and Adjust as
     * 1.25 USD. A null ad still reports, with "unknown" as its unit and adapter. The label is
     * always "open", and screen holds the placement given to createPaidEventListener.
     */
    private fun trackAdRevenue(ad: AppOpenAd?, screen: String, it: AdValue) {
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
            "open",
            screen,
        )
        
        // Adjust revenue tracking
        adjustAdRevenue.setAdRevenuePlacement("open")
        adjustAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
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
        adListener: AdLoadCallback,
    ) {
        logMessage("loadCoreAd pre start")

        // A null unit id becomes the empty string, and whitespace is trimmed before the id is
        // checked and sent to the SDK.
        val adId: String = ikUnitDto.adUnitId?.trim().orEmpty()

        // Only one of the three branches runs, so a blank id or a ready ad reports a failure and
        // sends no request.
        if (adId.isBlank()) {
            adListener.onLoadFailed(adType, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
        }
        else if (
            hasReadyAd(
                adPriority = ikUnitDto.adPriority ?: 0,
                numMax = ikUnitDto.cacheSize ?: 0,
                timeExpired = 4
            )
        ) {
            adListener.onLoadFailed(adType, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
        }
        else {
            logMessage("loadCoreAd start")
            // These Ref holders let AdRequestCallback read and replace the same session and
            // mediation id that this method checks later. The mediation id starts as null.
            val adSession: Ref.ObjectRef<LoadSession> = Ref.ObjectRef<LoadSession>()
            adSession.element = LoadSession(adType, ikUnitDto, adListener)
            val mediationId: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            val loadCb = AdRequestCallback(
                this,
                adSession,
                adsId,
                mediationId,
                numberAdRequirement,
                ikUnitDto,
                coroutineScope
            )
            val adRequest: AdRequest = AdRequest.Builder().build()
            withContext(Dispatchers.Main) {
                AppOpenAd.load(context, adId, adRequest, loadCb)
            }
            // AppOpenAd.load returns before the ad arrives, so the timeout starts just after the
            // request. The safe call skips it if the holder's element is null.
            adSession.element?.onTimeout(this@AppOpenAdLoader, adsId)
        }
    }

    fun loadAd(
        coroutineScope: CoroutineScope,
        fgAct: Activity,
        placement: String,
        callback: AdShowEventListener
    ) {
        // This shows an ad rather than loading one. Its own SupervisorJob replaces the scope's job
        // as parent, so cancelling coroutineScope does not stop a show already running.
        coroutineScope.launch(
            SupervisorJob() + Dispatchers.Main
        ) {
            BlockRunner.runSafe {
                val action = AppOpenShowCoroutine(
                    this@AppOpenAdLoader,
                    callback,
                    placement,
                    fgAct
                )
                action.showAd()
            }
        }
    }

    fun createPaidEventListener(loadedAd: AppOpenAd?, placement: String): OnPaidEventListener {
        // The listener captures loadedAd and placement for every paid event of that ad.
        return OnPaidEventListener {
            trackAdRevenue(loadedAd, placement, it)
        }
    }
}
