/*
 * Exposes a priority DTO's getShowPriority as a function value, e.g. a selector for sorting.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPriorityShowPriorityGetter  :  (SDKAdPriorityDto) -> Int {
    override fun invoke(dto: SDKAdPriorityDto): Int {
        return dto.getShowPriority()
    }

}
