/*
 * Supplies the fixed "start load" log text as a no-argument function object.
 */
package com.dortalor.android.sdk.widgets

private object StartLoadLog : () -> String { override fun invoke() = "start load" }
