/*
 * Picks the ad unit to preload: the highest-priority unit labelled "preload" if there is one,
 * otherwise the highest overall. A null priority counts as 0, and null or empty data gives null.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class SelectPreloadAdUnit(
    private val adapterDto: IKAdapterDto,
) {
    operator fun invoke(): IKAdUnitDto? {
        val units = adapterDto.adData
        (units?.filter { it.label == "preload" })?.let { list ->
            if (list.isNotEmpty()) return list.maxByOrNull { it.adPriority ?: 0 }
        }
        return units?.maxByOrNull { it.adPriority ?: 0 }
    }
}
