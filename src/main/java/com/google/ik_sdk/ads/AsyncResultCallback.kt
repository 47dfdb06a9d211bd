package com.google.ik_sdk.ads

import com.google.ik_sdk.interstitial.AdManager

/** Coroutine callback that invokes [onResult] with AdManager.isAnyAdLoaded(false). */
class AsyncResultCallback(private val onResult: (Boolean) -> Unit) {
  suspend operator fun invoke() {
    // Uses AdManager where CmpResultCallback uses BannerController.
    onResult.invoke(AdManager.isAnyAdLoaded(false))
  }
}
