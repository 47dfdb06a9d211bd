package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Forwards all three events, including show failures; a null delegate drops them.
 */
class ForwardingAdCallback(
	private val delegate: AdShowListener2?
) : AdShowListener2 {

	override fun onAdClick() {
		delegate?.onAdClick()
	}

	override fun onAdShowFail(error: IKAdError) {
		delegate?.onAdShowFail(error)
	}

	override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
		delegate?.onAdShowed(adData)
	}

	/** The wrapper as a show's callback: a failure told to it goes on to the delegate (ads6.ShowNativeWidgetAdCoroutine). */
	val callback: AdShowListener2 get() = this
}

/** The forwarding show callback under the name of the Ad Manager native show (ads6.ShowNativeWidgetAdCoroutine). */
typealias ShowAdCallbackWrapper = ForwardingAdCallback
