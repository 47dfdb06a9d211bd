package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** Lấy giá trị ưu tiên hiển thị. */
object ShowPriorityMapper: (SDKAdPriorityDto) -> Any? {
    /**
     * Returns showPriority as is; a null value passes through.
     */
    override fun invoke(dto: SDKAdPriorityDto): Any? {
        return dto.showPriority
    }
}
