/*
 * Lazy log message supplier that always returns the same reload-delay text.
 */
package com.dortalor.android.sdk.widgets

/**
 * reloadAd - delay
 */
internal object ReloadAdDelayLog : () -> String {

  override fun invoke(): String {
    return "reloadAd delay"
  }

}
