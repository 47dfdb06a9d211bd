/*
 * Maps a priority DTO to its nullable showPriority; instance simply returns this same object.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

internal object ShowPriorityMapper2 : (SDKAdPriorityDto) -> Int? {
    override fun invoke(it: SDKAdPriorityDto): Int? = it.showPriority

    val instance: ShowPriorityMapper2 get() = this
}
