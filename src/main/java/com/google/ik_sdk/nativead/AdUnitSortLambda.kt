/*
 * Flattens each adapter's ad units into triples of network name, show priority and unit, then
 * returns them as a new list sorted by the composed triple comparators.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class AdUnitSortLambda(private val adapters: ArrayList<IKAdapterDto>) {
    suspend fun invokeSuspend(): List<Triple<String, Int, IKAdUnitDto>> {
        val list = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        adapters.forEach { adapter ->
            val network  = adapter.adNetwork ?: ""
            // A missing network becomes an empty name and a missing showPriority becomes 0, so
            // these adapters are still kept. An adapter with null adData adds no triples.
            val priority = adapter.showPriority ?: 0
            adapter.adData?.forEach { list.add(Triple(network, priority, it)) }
        }
        return list.sortedWith(TripleThirdPriorityComparator(TripleSecondComparator<Any>()))
    }
}
