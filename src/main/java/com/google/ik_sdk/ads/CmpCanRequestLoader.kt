package com.google.ik_sdk.ads

import com.google.ik_sdk.banner.BannerController
import kotlin.jvm.internal.Ref

/** Stores the result of [BannerController.isAnyAdLoaded] in [resultRef]. */
class CmpCanRequestLoader(private val resultRef: Ref.BooleanRef) {
  suspend operator fun invoke() {
    // Writes to the shared ref so the result outlives this call.
    resultRef.element = BannerController.isAnyAdLoaded(false)
  }
}
