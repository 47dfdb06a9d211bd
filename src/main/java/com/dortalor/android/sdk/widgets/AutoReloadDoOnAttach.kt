/*
 * Singleton function object that returns the same fixed message string on each call.
 */
package com.dortalor.android.sdk.widgets

internal object AutoReloadDoOnAttach : () -> String {
    override fun invoke(): String = "doOnAttach"
}
