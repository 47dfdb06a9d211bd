package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Log message for when the first open ad fails to show. */
class FirstOpenAdFailLog(private val error: IKAdError) : () -> String {
  /**
   * The error is appended via its toString() when the message is built.
   */
  override fun invoke(): String = "FirstOpenApp onAdsShowFail_ " + error
}
