/*
 * Builds the log line recording that the ad for a screen was shown.
 */
package com.google.ik_sdk.ads3

internal class ScreenShowedLogMessage(private val screenId: String) : Function0<String> {

  override fun invoke(): String {
    return "screen=$screenId onAdsShowed"
  }
}
