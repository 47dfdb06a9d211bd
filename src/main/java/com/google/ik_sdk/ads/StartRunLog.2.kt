package com.google.ik_sdk.ads

/** Log message for start run event. */
object StartRunLog : () -> String {
  /**
   * Gives the same text as StartRunMessage.
   */
  override fun invoke(): String = "start run"
}
