/*
 * Singleton function object that returns the same fixed message string on each call.
 */
package com.dortalor.android.sdk.widgets

internal object InitViewsDoOnDetach : () -> String {
    override fun invoke(): String = "doOnDetach"
}
