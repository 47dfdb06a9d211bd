/*
 * Handles the outcome of a collapsible banner load. On success it moves the AdView into the
 * widget's layout, wraps the view as a loaded ad, stores that ad's uuid in the shared reference
 * and reports the ad to the show listener and the trackers. On failure it reports a no-ad error
 * and logs the failed load. compareAndSet on loadCompleted means only the first call of onResult
 * or onError made against that flag does any work; every later call returns at once.
 */
package com.google.ik_sdk.ads5

import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdLoadTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class CollapsibleBannerCallback(
    private val loadCompleted: AtomicBoolean,
    private val adUnit: String,
    private val adView: AdView,
    private val adUnitDto: IKAdUnitDto,
    private val adapter: CoreAdLogger,
    private val placement: String,
    private val adUuidRef: Ref.ObjectRef<String?>,
    private val adListener: AdShowListener2?,
    private val eventTracker: AdEventListener2,
    private val scriptName: String,
    private val startLoadTime: Long,
    private val widget: IKWidgetAdViewCore
) : AdErrorCallback<AdView> {
    override fun onResult(result: AdView) {
        // Atomic check: only proceed if this client hasn't completed yet
        if (!loadCompleted.compareAndSet(false, true)) return

        // Remove from previous parent if it has one
        adView.let { adViewInstance ->
            adViewInstance.runCatching {
                // A view can have only one parent, so it is detached from any old one first;
                // runCatching swallows any exception so the rest still runs.
                parent?.let { parent ->
                    (parent as? ViewGroup)?.removeView(this)
                }
            }
        }

        // Calls destroyOldAd and empties the layout before attaching the new view; if adViewLayout
        // is null nothing is added, and failures here are ignored so the result is still reported.
        widget.runCatching {
            destroyOldAd()
            adViewLayout?.removeAllViews()
            adViewLayout?.addView(adView)
        }

        // Priority falls back to 0 when adUnitDto has none, and lastTimeLoaded records the
        // wall-clock millis of this success.
        val loadedAd = IKSdkBaseLoadedAd(
            adUnit,
            adView,
            adUnitDto.adPriority ?: 0,
            0
        ).apply {
            adNetwork = adapter.adNetwork.value
            adFormat = "banner_collapse"
            lastTimeLoaded = System.currentTimeMillis()
        }
        // Paid events for this view are routed through the adapter with the placement, set before
        // any listener hears of the ad.
        adView.onPaidEventListener = adapter.createPaidEventListener(adView, placement)
        // Publishes the uuid through the shared reference, so any code holding the same reference
        // reads this ad's uuid.
        adUuidRef.element = loadedAd.uuid

        adListener?.onAdShowed(loadedAd)
        eventTracker.onAdFailedWithCode(
            adapter.adNetwork,
            placement,
            scriptName,
            adUnitDto.adPriority ?: 0,
            loadedAd.uuid
        )
        AdLoadTracker.trackAdLoad(
            startLoadTime,
            adUnitDto.adPriority ?: 0,
            "banner_collapse",
            adUnit,
            adapter.adNetwork,
            "loaded",
            loadedAd.uuid,
            "script_name" to scriptName
        )
    }

    override fun onError(error: IKAdError) {
        // Atomic check: only proceed if this client hasn't completed yet
        if (!loadCompleted.compareAndSet(false, true)) return
        // The listener always gets NO_AD_FROM_SERVER whatever the cause; the real message and code
        // go only to trackLoadFailed.
        adListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))

        adapter.trackLoadFailed(
            startLoadTime,
            adUnitDto.adPriority ?: 0,
            adUnit,
            scriptName,
            error.message,
            error.code.toString()
        )
    }
}
