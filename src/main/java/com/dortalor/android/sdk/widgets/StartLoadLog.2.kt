/*
 * Fixed log text object, usable wherever a () -> String lambda is expected.
 */
package com.dortalor.android.sdk.widgets

internal object StartLoadLog : () -> String {
    override fun invoke(): String = "start load"
}
