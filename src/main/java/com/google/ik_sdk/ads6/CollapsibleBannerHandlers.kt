/*
 * Handles one collapsible Ad Manager banner load. ShowDisabledHandler is the view's AdListener: it
 * passes the first load outcome to the AdLoadFailBlock held in a shared Ref, then clears the Ref.
 * AdLoadFailBlock either reports the error, or wraps the view, moves it into the widget and
 * reports the show. The uuid Ref is filled on success and read by later click reports.
 */
package com.google.ik_sdk.ads6

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * The collapsible banner's load result: once per load ([isAdLoadedHandled]), a loaded view is put in
 * the widget's ad layout and shown; a failed load is reported to both listeners.
 */
internal class AdLoadFailBlock(
    private val isAdLoadedHandled: AtomicBoolean,
    private val adUnitId: String,
    private val adMobBannerView: AdManagerAdView,
    private val adUnit: IKAdUnitDto,
    private val adapter: CollapsibleBannerAd,
    private val screen: String,
    private val showAdListener: AdShowListener2?,
    private val showAdIkSdkFormatId: Ref.ObjectRef<String>,
    private val adsListener: AdEventListener2?,
    private val actionName: String,
    private val startTime: Long,
    private val adView: IKWidgetAdViewCore,
) {
    fun invoke(error: IKAdError?) {
        // compareAndSet lets only the first call through, even if invoke is reached twice or from
        // two threads.
        if (!isAdLoadedHandled.compareAndSet(false, true)) return
        val network = adapter.adNetwork.value
        if (error != null) {
            adapter.log("$actionName failed ${error.message} after ${System.currentTimeMillis() - startTime} ms")
            adsListener?.onAdFailed(network, screen, adapter.getScriptName(), error)
            showAdListener?.onAdShowFail(error)
            return
        }
        // A missing adPriority counts as 0.
        val ad = IKSdkBaseLoadedAd(adMobBannerView, adUnit.adPriority ?: 0, adUnit)
        ad.unitId = adUnitId
        // Stored so that clicks reported by ShowDisabledHandler carry this ad's uuid.
        showAdIkSdkFormatId.element = ad.uuid
        adMobBannerView.setOnPaidEventListener(adapter.createPaidEventListener(adMobBannerView, screen))
        (adMobBannerView.parent as? ViewGroup)?.removeView(adMobBannerView)
        // The view is first detached from any old parent, because addView throws for a child that
        // already has one. The layout is then cleared so the banner is its only child.
        adView.adViewLayout?.removeAllViews()
        adView.adViewLayout?.addView(adMobBannerView)
        adView.hideShimmer()
        // Elapsed time is now minus startTime. For example, a start at 1000 and a load at 1450 log
        // "loaded in 450 ms".
        adapter.log("$actionName loaded in ${System.currentTimeMillis() - startTime} ms")
        adsListener?.onAdShowed(network, screen, adapter.getScriptName(), ad.uuid)
        showAdListener?.onAdShowed(ad)
    }
}

/** The collapsible banner view's listener: hands the load's result on once, then reports clicks and closes. */
internal class ShowDisabledHandler(
    private val adapter: CollapsibleBannerAd,
    private val loadCallback: Ref.ObjectRef<AdLoadFailBlock?>,
    private val view: AdManagerAdView,
    private val adsListener: AdEventListener2?,
    private val screen: String,
    private val actionName: String,
    private val showAdIkSdkFormatId: Ref.ObjectRef<String>,
) : AdListener() {
    private fun dispatch(error: IKAdError?) {
        // Taking the callback and nulling the Ref makes dispatch one-shot. For example, a second
        // onAdLoaded finds null and returns.
        val callback = loadCallback.element ?: return
        loadCallback.element = null
        callback.invoke(error)
    }

    override fun onAdLoaded() = dispatch(null)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = dispatch(IKAdError(loadAdError))

    override fun onAdClicked() {
        // The uuid comes from the Ref that AdLoadFailBlock fills on a successful load.
        adsListener?.onAdClicked(adapter.adNetwork.value, screen, adapter.getScriptName(), showAdIkSdkFormatId.element)
    }

    override fun onAdClosed() {
        adapter.log("$actionName closed ${view.adUnitId}")
    }
}
