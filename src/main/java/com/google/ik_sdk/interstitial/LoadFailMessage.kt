/*
 * Lazily produces the onAdLoadFail log text by passing its error to AdLogger.concat when invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import logging.AdLogger

class LoadFailMessage(
	private val error: IKAdError,
) : () -> String {
	override fun invoke(): String =
		AdLogger.concat("onAdLoadFail ", error)
}
