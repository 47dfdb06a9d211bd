/*
 * Lazy log message supplier that always returns the same reload-stop text.
 */
package com.dortalor.android.sdk.widgets

/**
 * reloadAd - stop
 */
internal object ReloadAdStopLog : () -> String {

  override fun invoke(): String {
    return "reloadAd stop"
  }

}
