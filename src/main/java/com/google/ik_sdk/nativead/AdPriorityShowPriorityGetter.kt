package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import zi.AdPriorityFunction

/**
 * Supplies a priority DTO's show priority to the AdPriorityFunction contract.
 */
object AdPriorityShowPriorityGetter  :  AdPriorityFunction<SDKAdPriorityDto> {
    override fun invoke(dto: SDKAdPriorityDto): Int {
        return dto.getShowPriority()
    }

}
