package com.google.ik_sdk.ads

/** Log message for run started. */
object StartRunMessage : () -> String {
  /**
   * Gives the same text as StartRunLog.
   */
  override fun invoke(): String = "start run"
}
