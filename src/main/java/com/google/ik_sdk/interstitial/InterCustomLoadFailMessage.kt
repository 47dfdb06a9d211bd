/*
 * Defers building the inter_custom load-failure log text until invoked, passing a fixed prefix and
 * the error to AdLogger.concat.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import logging.AdLogger

class InterCustomLoadFailMessage(
	private val error: IKAdError,
) : () -> String {
	override fun invoke(): String =
		AdLogger.concat("inter_custom, onAdLoadFail ", error)
}
