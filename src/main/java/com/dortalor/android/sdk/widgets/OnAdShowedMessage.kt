/*
 * Supplies the fixed text "onAdShowed" each time it is called.
 */
package com.dortalor.android.sdk.widgets

internal object OnAdShowedMessage : () -> String {
    override fun invoke(): String {
        return "onAdShowed"
    }

}
