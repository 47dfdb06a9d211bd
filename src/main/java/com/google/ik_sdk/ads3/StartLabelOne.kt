/*
 * Log message provider that returns the text start on every call.
 */
package com.google.ik_sdk.ads3

internal object StartLabelOne : () -> Any {
  override fun invoke(): String = "start"
}
