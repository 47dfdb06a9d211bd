/*
 * Finishes a collapsible banner load for a widget. On success it moves the AdManagerAdView into
 * the widget's ad layout and wraps it in an IKSdkBaseLoadedAd tagged "banner_collapse". It then
 * attaches the paid-event listener, tells the show listener and tracking, and hands the ad's uuid
 * back through uuidRef. On error it reports a show failure and a load failure. The shared
 * AtomicBoolean lets only the first of onResult or onError do anything, and any other holder of
 * that flag is shut out too.
 */
package com.google.ik_sdk.ads6

import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class BannerLoadCallback(
    private val called: AtomicBoolean,
    private val adUnitId: String,
    private val adView: AdManagerAdView,
    private val adUnit: IKAdUnitDto,
    private val network: CollapsibleBannerAdImpl,
    private val placement: String,
    private val listener: AdShowListener2?,
    private val uuidRef: Ref.ObjectRef<String>,
    private val trackingListener: AdEventListener2,
    private val scriptName: String,
    private val startTime: Long,
    private val widgetView: IKWidgetAdViewCore,
) : AdErrorCallback<AdManagerAdView> {

    override fun onResult(result: AdManagerAdView) {
        // Only the first result or error is handled
        if (this.called.compareAndSet(false, true)) {
            // A view can have only one parent, so it is detached first or the addView below would
            // throw, and runCatching keeps failures here from stopping the reporting.
            runCatching {
                val parent = this.adView.parent
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(this.adView)
                }
            }
            runCatching {
                val widget = this.widgetView
                // The widget's previous ad is destroyed and its layout emptied before the new view
                // goes in, leaving only this banner in it.
                widget.destroyOldAd()
                val adViewLayout = widget.adViewLayout
                if (adViewLayout != null) {
                    adViewLayout.removeAllViews()
                }
                val adViewLayout2 = widget.adViewLayout
                if (adViewLayout2 != null) {
                    adViewLayout2.addView(this.adView)
                }
            }
            val loadedAd = IKSdkBaseLoadedAd(this.adUnitId, this.adView, this.adUnit.adPriority ?: 0, 0)
            loadedAd.adNetwork = this.network.adNetwork.value
            loadedAd.adFormat = "banner_collapse"
            loadedAd.lastTimeLoaded = System.currentTimeMillis()
            val adView = this.adView
            adView.setOnPaidEventListener(this.network.createPaidEventListener(adView, this.placement))
            val listener = this.listener
            if (listener != null) {
                listener.onAdShowed(loadedAd)
            }
            // This is written after onAdShowed, so the ref still holds its old value while that
            // listener runs.
            this.uuidRef.element = loadedAd.uuid
            this.trackingListener.onAdLoaded(this.network.adNetwork, this.placement, this.scriptName, this.adUnit.adPriority ?: 0, loadedAd.uuid)
            val priority = this.adUnit.adPriority ?: 0
            val uid = loadedAd.uuid
            AdEvents.trackAdLoad(this.startTime, priority, "banner_collapse", this.adUnitId, this.network.adNetwork, "loaded", uid, Pair("script_name", this.scriptName))
        }
    }

    override fun onError(error: IKAdError) {
        if (this.called.compareAndSet(false, true)) {
            val adCallback = this.listener
            if (adCallback != null) {
                // The listener always gets NO_AD_FROM_SERVER whatever the cause, while the real
                // message and code, as text, go only to trackLoadFailed.
                adCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            }
            val adUnitPriority = this.adUnit.adPriority ?: 0
            val errorCode = error.code
            val errorCodeText = errorCode.toString()
            this.network.trackLoadFailed(this.startTime, adUnitPriority, this.adUnitId, this.scriptName, error.message, errorCodeText)
        }
    }
}
