/*
 * Returns an SDKAdPriorityDto's showPriority as a function object, the show-side counterpart of
 * AdPriorityExtractor.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object ShowPriorityExtractor : Function1<SDKAdPriorityDto, Int> {
    override fun invoke(it: SDKAdPriorityDto): Int {
        return it.showPriority
    }
}
