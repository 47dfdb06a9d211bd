/*
 * Builds a log line showing the manager's ad type, read when invoked.
 */
package com.google.ik_sdk.ads3

internal class RefreshLogMessage(private val manager: AdsManager) : Function0<String> {

  override fun invoke(): String {
    return "refresh=${manager.adType()}"
  }
}
