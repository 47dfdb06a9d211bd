/*
 * Lazy log text giving, for a screen, startTime minus the manager's lastShowTime, read at the
 * moment the text is built.
 */
package com.google.ik_sdk.ads3

internal class BlockTimeLog(
  private val screen: String,
  private val startTime: Long,
  private val manager: AdsManager,
) : () -> String {
  override fun invoke(): String = "screen=$screen block time: ${startTime - manager.lastShowTime}"
}
