/*
 * Builds the log line marking the start of a screen's run.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartRunLogMessage(private val screenId: String) : Function0<String> {

  override fun invoke(): String {
    return "screen=$screenId start run"
  }
}
