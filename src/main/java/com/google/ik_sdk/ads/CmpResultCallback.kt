package com.google.ik_sdk.ads

import com.google.ik_sdk.banner.BannerController

/** Coroutine function that invokes [onResult] with whether any ad is loaded. */
class CmpResultCallback(private val onResult: (Boolean) -> Unit) {
  suspend operator fun invoke() {
    // onResult runs in the caller's coroutine after the check returns.
    onResult(BannerController.isAnyAdLoaded(false))
  }
}
