package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/**
 * A function object that returns an SDKAdPriorityDto's adPriority, for use as a sort key.
 */
object SdkAdPriorityLambda : (SDKAdPriorityDto) -> Any? {
    override fun invoke(dto: SDKAdPriorityDto): Any? {
        return dto.adPriority
    }
}
