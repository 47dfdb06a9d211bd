package com.google.ik_sdk.ads

/** Log message for cmp recheck onUpdate. */
object CmpRecheckUpdateLog : () -> String {
  /**
   * A stateless singleton, so one instance serves every log call.
   */
  override fun invoke(): String = "cmp recheck onUpdate"
}
