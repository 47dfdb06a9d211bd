/*
 * Lazy log message supplier that always returns the same reload-start text.
 */
package com.dortalor.android.sdk.widgets

/**
 * reloadAd - start
 */
internal object ReloadAdStartLog : () -> String {

  override fun invoke(): String {
    return "reloadAd start reCallLoadAdCore"
  }

}
