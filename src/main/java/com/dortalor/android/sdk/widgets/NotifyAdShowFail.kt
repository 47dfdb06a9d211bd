/*
 * Hands an ad-show failure to the view's listener, if one is set.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal suspend fun IkmWidgetAdView.notifyAdShowFail(error: IKAdError) {
    adClickListener?.onAdShowFail(error)
}
