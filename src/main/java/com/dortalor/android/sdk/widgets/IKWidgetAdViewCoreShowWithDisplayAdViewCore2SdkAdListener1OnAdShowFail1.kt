/*
 * Passes a show failure to the view's adClickListener, doing nothing when it is null.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal suspend fun IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdShowFail1(
    view: IkmWidgetAdView,
    error: IKAdError
) {
    view.adClickListener?.onAdShowFail(error)
}
