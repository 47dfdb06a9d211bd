/*
 * Holds the fixed log text recorded when an ad load starts.
 */
package com.dortalor.android.sdk.widgets

internal val StartLoadLog: () -> String = { "start load" }
