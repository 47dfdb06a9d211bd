/*
 * Lazy log text for a screen reporting a premium-user error, built only when invoked.
 */
package com.google.ik_sdk.ads3

internal class PremiumErrorLog(
  private val screen: String,
) : () -> String {
  override fun invoke(): String = "screen=$screen error user premium"
}
