/*
 * Builds a log line naming the screen and the show failure, using the error's string form.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenShowFailLogMessage(
  private val screenId: String,
  private val error: IKAdError,
) : Function0<String> {

  override fun invoke(): String {
    return "screen=$screenId onAdsShowFail $error"
  }
}
