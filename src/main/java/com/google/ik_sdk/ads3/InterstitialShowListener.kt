/*
 * Relays interstitial show events to a ShowOpenAdListener callback and logs each one through the
 * controller under showInterstitialAd_2. The callback must be null or a ShowOpenAdListener, since
 * any other AdMarker makes the cast throw.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.ads.ShowOpenAdListener
import com.google.ik_sdk.listener.AdMarker
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class InterstitialShowListener(
	private val callback: AdMarker?,
	private val sdkController: IKSdkController,
	private val tagName: String,
) : AdShowListener {

	/**
	 * Empty, so callers awaiting a result return at once.
	 */
	override suspend fun awaitAdResult(showPriority: Int) {
	}

	/**
	 * A dismissal is reported to the callback as a successful show.
	 */
	override fun onAdDismiss() {
		sdkController.showLogD("showInterstitialAd_2", ScreenAdDismissMessage(tagName))
		(callback as ShowOpenAdListener?)?.onShowSuccess()
	}

	override fun onAdShowFail(error: IKAdError) {
		(callback as ShowOpenAdListener?)?.onFailure(error)
		// Each failure is also tracked as an inter show_failed event carrying the error code and
		// message.
		AdEvents.trackAdShow(
			"inter", "show_failed", tagName,
			"error_code" to error.code.toString(),
			"message" to error.message,
		)
		sdkController.showLogD("showInterstitialAd_2", ShowFailLogMessage(tagName, error))
	}

	/**
	 * Progress goes to the callback's onShowFailure with the type inter, then is logged as shown.
	 */
	override fun onAdProgress(progress: Int) {
		(callback as ShowOpenAdListener?)?.onShowFailure(progress, "inter")
		sdkController.showLogD("showInterstitialAd_2", ShownLogMessage(tagName))
	}
}
