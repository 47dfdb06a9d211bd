package com.google.ik_sdk.ads

import kotlin.jvm.internal.Ref

/** Log message for the CMP form timeout check, with whether the form was shown. */
class CmpTimeoutCheckLog(private val formShowedRef: Ref.BooleanRef) : () -> String {
  /**
   * Reads the ref when invoked, so it reports the flag at logging time.
   */
  override fun invoke(): String = "cmp check timeout isFormShowed:" + formShowedRef.element
}
