/*
 * Follows one MaxAppOpenAd through loading and display. Load callbacks build the wrapper through
 * the owner and report to the session in the shared reference. They then clear that reference and
 * detach this listener. Display callbacks notify the wrapper's listener, or the owner's. When the
 * ad is hidden or fails to display, they drop that listener and destroy the ad.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class MaxAppOpenListener(
    private val owner: MaxAppOpenAdapter,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val index: Int,
    private val appOpenAd: MaxAppOpenAd,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val adKey: String
) : MaxAdListener {

    override fun onAdClicked(ad: MaxAd) {
        // The wrapper's listener takes priority. The owner's is used only when there is no wrapper
        // or it has no listener.
        val listener = loadedAdRef.element?.listener ?: owner.listener
        listener?.onAdShowed(owner.adUnitId)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // After this event the ad is detached and destroyed, so it cannot be shown again.
        appOpenAd.setListener(null)
        val listener = loadedAdRef.element?.listener ?: owner.listener
        listener?.onAdLoadFail(owner.adUnitId, IKAdError(error))
        loadedAdRef.element?.listener = null
        appOpenAd.destroy()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val listener = loadedAdRef.element?.listener ?: owner.listener
        listener?.onAdClick(owner.adUnitId)
    }

    override fun onAdHidden(ad: MaxAd) {
        appOpenAd.setListener(null)
        val listener = loadedAdRef.element?.listener ?: owner.listener
        listener?.onAdLoaded(owner.adUnitId)
        loadedAdRef.element?.listener = null
        appOpenAd.destroy()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $adUnitId")
        callbackRef.element?.onLoadFailed(owner, IKAdError(error), adKey)
        // Clearing the session reference stops any later callback from reporting a second outcome.
        callbackRef.element = null
        appOpenAd.setListener(null)
    }

    override fun onAdLoaded(ad: MaxAd) {
        owner.logMessage("loadCoreAd onAdLoaded")
        // The shared reference is set before notifying, so the session and later display callbacks
        // see this wrapper.
        loadedAdRef.element = owner.createLoadedAd(index, appOpenAd, adUnit)
        callbackRef.element?.onLoadSucceeded(owner, scope, loadedAdRef.element, adKey, null)
        callbackRef.element = null
        appOpenAd.setListener(null)
    }
}
