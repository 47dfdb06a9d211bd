/*
 * Turns nested adapter configs into one flat list of network, priority and unit triples, with the
 * highest show priority first.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class FlattenAdUnits(private val adapters: ArrayList<IKAdapterDto>) {
    // Pairs every ad unit with its network name and show priority, then sorts them
    fun flatten(): List<Triple<String, Int, IKAdUnitDto>> {
        val list = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        adapters.forEach { adapterDto ->
            adapterDto.adData?.forEach { adData ->
                val adNetwork = adapterDto.adNetwork ?: ""
                val priority = adapterDto.showPriority ?: 0
                list.add(Triple(adNetwork, priority, adData))
            }
        }
        // Ties on priority are ordered by ascending getBannerPriority of the unit's size.
        // sortedWith is stable, so full ties keep their adapter order.
        return list.sortedWith(
            compareByDescending<Triple<String, Int, IKAdUnitDto>> { it.second }
                .thenBy { getBannerPriority(it.third.adSize) },
        )
    }
}
