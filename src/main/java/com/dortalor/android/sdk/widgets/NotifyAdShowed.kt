/*
 * Tells the view's listener, if one is set, that the ad showed.
 */
package com.dortalor.android.sdk.widgets

internal suspend fun IkmWidgetAdView.notifyAdShowed() {
    adClickListener?.onAdShowed()
}
