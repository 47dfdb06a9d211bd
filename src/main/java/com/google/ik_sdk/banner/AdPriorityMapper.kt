package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** Lấy giá trị ưu tiên quảng cáo. */
object AdPriorityMapper: (SDKAdPriorityDto) -> Any? {
    /**
     * Returns adPriority as is; a null value passes through.
     */
    override fun invoke(dto: SDKAdPriorityDto): Any? {
        return dto.adPriority
    }
}
