/*
 * Forwards an ad click to the SDK listener without touching the view.
 */
package com.dortalor.android.sdk.widgets

internal fun autoReloadAdClick(
    listener: SdkAdListener
) {
    listener.onAdClick()
}
