package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Waits 7s, logs, then invokes callback(false) and clears it if the CMP form was not yet shown. */
class CmpFormTimeout(
  private val formShowedRef: Ref.BooleanRef,
  private val callback: Ref.ObjectRef<((Boolean) -> Unit)?>,
) {
  suspend operator fun invoke() {
    delay(7_000L)
    IKSdkController.showLogSdk("requestCMPForm", CmpTimeoutCheckLog(formShowedRef))
    // Report false only if the form hasn't shown within 7 s. Nulling the ref blocks a second call.
    if (!formShowedRef.element) {
      callback.element?.invoke(false)
      callback.element = null
    }
  }
}
