/*
 * Lazy log text for a screen reporting a null-context error, built only when invoked.
 */
package com.google.ik_sdk.ads3

internal class NullContextErrorLog(
  private val screen: String,
) : () -> String {
  override fun invoke(): String = "screen=$screen error context null"
}
