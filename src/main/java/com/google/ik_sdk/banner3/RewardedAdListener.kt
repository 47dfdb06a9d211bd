/*
 * Turns FairBid rewarded callbacks into load-session results and loaded-ad listener events. A load
 * result goes out through callbackRef, which is then cleared. Show, impression, click, hide and
 * completion callbacks read the ad stored in loadedAdRef and stay silent while it is null.
 */
package com.google.ik_sdk.banner3

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.rewarded.RewardedListener
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Bridges FairBid's full-screen callbacks (rewarded, and AdProvider's interstitial) to the load
 * session and the loaded ad's listener; both refs are shared with the creator and written here.
 */
internal class RewardedAdListener(
    private val manager: AdLoader2,
    private val loadedAdRef: Ref.ObjectRef<Any?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val placementId: String
) : RewardedListener {

    override fun onAvailable(placementId: String) {
        manager.log("loadCoreAd onAdLoaded")
        // Priority falls back to 0 when the unit has none. The request data uses the placement id
        // FairBid passes in, but the session is given the constructor's placement id.
        val requestData = IKCustomEventData(adUnit.adPriority ?: 0, placementId, 15000L)
        loadedAdRef.element = manager.createLoadedAd(priority, requestData, adUnit)
        // The session receives the ad just stored above, and a null ref skips the report.
        val cb = callbackRef.element as LoadSession?
        cb?.onLoadSucceeded(manager, scope, loadedAdRef.element as IKSdkBaseLoadedAd?, this.placementId, null)
        // Clearing the ref makes a repeated result callback report nothing until the creator
        // stores a new session.
        callbackRef.element = null
    }

    override fun onUnavailable(placementId: String) {
        val cb = callbackRef.element as LoadSession?
        cb?.onLoadFailed(manager, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), this.placementId)
        // Cleared for the same reason as after success, so one session sees at most one result
        // from this listener.
        callbackRef.element = null
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        val loaded = loadedAdRef.element as IKSdkBaseLoadedAd?
        loaded?.listener?.onAdShowed(manager.placementId)
        // Both events read the same ref, so the show is reported before the impression data.
        val loadedAdInner2 = loadedAdRef.element as IKSdkBaseLoadedAd?
        loadedAdInner2?.listener?.onImpression(impressionData)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        val loaded = loadedAdRef.element as IKSdkBaseLoadedAd?
        loaded?.listener?.onAdLoadFail(manager.placementId, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }

    /** A watch that earned the reward is reported as onAdShowFail, the listener's rewarded event. */
    override fun onCompletion(placementId: String, success: Boolean) {
        val loaded = loadedAdRef.element as IKSdkBaseLoadedAd?
        if (success) loaded?.listener?.onAdShowFail(manager.placementId)
    }

    override fun onHide(placementId: String) {
        val loaded = loadedAdRef.element as IKSdkBaseLoadedAd?
        loaded?.listener?.onAdLoaded(manager.placementId)
    }

    override fun onClick(placementId: String) {
        val loaded = loadedAdRef.element as IKSdkBaseLoadedAd?
        loaded?.listener?.onAdClick(manager.placementId)
    }

    /**
     * Request starts are ignored; only load results and show-phase events are forwarded.
     */
    override fun onRequestStart(placementId: String, requestId: String) {
    }
}
