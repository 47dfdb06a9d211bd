/*
 * Lazy log text marking that work for the given screen started running.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartRunLog2(
  private val screen: String,
) : () -> String {
  override fun invoke(): String = "screen=$screen start run"
}
