/*
 * Gets the ad list through getDataWithTimeoutList and FetchAdListAction, then hands the result to
 * ChineseDeviceHandler with a forwarder to the callback.
 */
package com.google.ik_sdk.ads3

import ads.AdLoadListener
import com.google.ik_sdk.ads4.ChineseDeviceHandler

internal class TimedListLoader(private val adLoad: AdLoadOwner, private val callback: AdLoadListener) {
	suspend fun load() {
		val result = adLoad.getDataWithTimeoutList(
			3000L,
			500L,
			FetchAdListAction(adLoad)
		)
		ChineseDeviceHandler.handler.handle(result, AdLoadForwarder(adLoad, callback))
	}
}
