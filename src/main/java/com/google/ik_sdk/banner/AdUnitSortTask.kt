/*
 * Flattens adapters into (network, showPriority, ad unit) triples, one per unit, and returns them
 * ordered by the comparator chain.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class AdUnitSortTask(
    private val list: ArrayList<IKAdapterDto>
) {
    fun sort(): List<Triple<String, Int, IKAdUnitDto>> {
        val units = ArrayList<Triple<String, Int, IKAdUnitDto>>()
        list.forEach { adapter ->
            adapter.adData?.forEach { unit ->
                units.add(Triple(adapter.adNetwork.orEmpty(), adapter.showPriority ?: 0, unit))
            }
        }
        return units.sortedWith(
            TriplePriorityComparatorTwo(TripleSecondComparatorTwo())
        )
    }
}
