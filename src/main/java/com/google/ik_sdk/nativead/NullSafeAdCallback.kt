/*
 * Passes clicks and shown ads on to an optional listener and does nothing when it is null; show
 * failures never reach the listener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class NullSafeAdCallback(
	private val delegate: AdShowListener2?
) : AdShowListener2 {

	override fun onAdClick() {
		delegate?.onAdClick()
	}

	// show failures are not forwarded
	override fun onAdShowFail(error: IKAdError) {}

	override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
		delegate?.onAdShowed(adData)
	}
}
