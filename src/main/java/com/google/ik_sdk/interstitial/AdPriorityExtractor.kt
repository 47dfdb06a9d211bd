/*
 * Returns an SDKAdPriorityDto's adPriority as a function object; ShowPriorityExtractor reads
 * showPriority instead.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPriorityExtractor : Function1<SDKAdPriorityDto, Int> {
    override fun invoke(it: SDKAdPriorityDto): Int {
        return it.adPriority
    }
}
