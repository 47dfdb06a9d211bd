/*
 * Show callback for a widget native ad that passes clicks and shown ads to a ForwardingAdCallback.
 * A show failure does not reach that callback directly: it starts a new load through
 * AdShowManager.loadAdByNetwork, with the callback handed on to that load. After either outcome it
 * asks prepare to preload the next ad for the placement, using a listener that only logs the
 * result. Retries for an already showing ad draw on a shared Ref.IntRef counter, so every instance
 * built with the same counter spends from one pool of attempts.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class WidgetShowCallback(
	private val delegate: ForwardingAdCallback,
	private val placementId: String,
	private val allowRetry: Boolean,
	private val retryCount: Ref.IntRef,
	private val adView: IKWidgetAdViewCore,
	private val layout: IkmWidgetAdLayout,
	private val widgetDetail: IKSdkProdWidgetDetailDto,
	private val backupEnabled: Boolean
) : AdShowListener2 {

	override fun onAdClick() {
		delegate.onAdClick()
	}

	/**
	 * Decides between two loadAdByNetwork calls, which differ only in one extra false argument.
	 */
	override fun onAdShowFail(error: IKAdError) {
		// another ad is already showing: retry while attempts remain
		if (allowRetry && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
			AdShowManager.loadAdByNetwork(placementId, adView, layout, widgetDetail, delegate, backupEnabled, false)
			// Lowered after the load starts; with 2 attempts, two READY_CURRENT_AD failures take
			// this branch and a third takes the other.
			retryCount.element--
		} else {
			// Reached for any other error code, when allowRetry is false, or when the counter is 0
			// or less.
			AdShowManager.loadAdByNetwork(placementId, adView, layout, widgetDetail, delegate, backupEnabled, false, false)
		}
		// Runs on both branches, after the new load has started.
		AdShowManager.prepare(placementId, ShowFailPrepareAction())
	}

	override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
		delegate.onAdShowed(adData)
		// Preloads only after the delegate has been told of the shown ad.
		AdShowManager.prepare(placementId, ShowedPrepareAction())
	}
}

/** Preloads the next native ad of [screen] after a show, so that the next show finds one ready. */
internal fun NativeAdController.prepare(screen: String, listener: AdLoadListener) = preloadAd(screen, listener)

/** Logs the preload that follows a failed show. */
private class ShowFailPrepareAction : AdLoadListener {
    override fun onAdLoaded() = SdkLogger.logDebug("IKNativeController_") { "prepare after show fail: loaded" }

    override fun onAdLoadFail(ikAdError: IKAdError) =
        SdkLogger.logDebug("IKNativeController_") { "prepare after show fail: $ikAdError" }
}

/** Logs the preload that follows a shown ad. */
private class ShowedPrepareAction : AdLoadListener {
    override fun onAdLoaded() = SdkLogger.logDebug("IKNativeController_") { "prepare after showed: loaded" }

    override fun onAdLoadFail(ikAdError: IKAdError) =
        SdkLogger.logDebug("IKNativeController_") { "prepare after showed: $ikAdError" }
}
