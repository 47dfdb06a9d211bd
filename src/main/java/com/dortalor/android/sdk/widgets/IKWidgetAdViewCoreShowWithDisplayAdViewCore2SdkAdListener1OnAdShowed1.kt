/*
 * Notifies the view's adClickListener that the ad showed, if one is set.
 */
package com.dortalor.android.sdk.widgets

internal suspend fun IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdShowed1(view: IkmWidgetAdView) {
    view.adClickListener?.onAdShowed()
}
