/*
 * Supplies the fixed text "onAdClick" each time it is called.
 */
package com.dortalor.android.sdk.widgets

internal object OnAdClickMessage : () -> String {
    override fun invoke(): String {
        return "onAdClick"
    }

}
