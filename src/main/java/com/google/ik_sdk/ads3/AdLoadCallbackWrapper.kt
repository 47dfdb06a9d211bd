/*
 * Adapts an AdLoadListener to an optional AdLoadCallback by forwarding load success and failure
 * unchanged; when the callback is null, both events are dropped.
 */
package com.google.ik_sdk.ads3

import callback.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadCallbackWrapper(
  private val manager: AdsManager,
  private val listener: AdLoadCallback?,
) : AdLoadListener {
  override fun onAdLoadFail(error: IKAdError) {
    listener?.onAdLoadFail(error)
  }

  override fun onAdLoaded() {
    listener?.onAdLoaded()
  }
}
