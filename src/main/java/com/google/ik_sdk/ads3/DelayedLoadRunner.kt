/*
 * Suspends in getDataWithTimeout with an OpenDtoFetcher, passing 3000 and 500 as nowMs and timeMs.
 * Only after that call returns does it start a ChineseDeviceHandler load, whose results reach the
 * listener through AdLoadCallbackWrapper.
 */
package com.google.ik_sdk.ads3

import callback.AdLoadCallback
import com.google.ik_sdk.ads4.ChineseDeviceHandler

internal suspend fun delayedLoadRunner(manager: AdsManager, listener: AdLoadCallback?) {
  manager.getDataWithTimeout(
    nowMs = 3000L,
    timeMs = 500L,
    subscriber = OpenDtoFetcher(manager),
  )
  ChineseDeviceHandler.instance.loadAd(
    null,
    AdLoadCallbackWrapper(manager, listener),
  )
}
