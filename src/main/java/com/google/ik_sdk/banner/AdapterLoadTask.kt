package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/**
 * Expands the adapter list into one `(network, priority, adUnit)` triple per ad unit.
 * Units of networks other than AdMob and Ad Manager are skipped when the widget's ad size
 * is neither "normal" nor "adaptive". The result is sorted.
 */
class AdapterLoadTask(
    private val adapterList: ArrayList<IKAdapterDto>,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) {
    suspend fun run(): List<Triple<String, Int, IKAdUnitDto>> {
        val results = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        // An adapter whose adData is null contributes no entries.
        adapterList.forEach { adapter ->
            adapter.adData?.forEach { adUnit ->

                if (
                    adapter.adNetwork != AdNetwork.AD_MOB.value &&
                    adapter.adNetwork  != AdNetwork.AD_MANAGER.value
                ) {
                    // A null adSize keeps the unit. Only a non-null size whose type is neither
                    // "normal" nor "adaptive" skips it. AdMob and Ad Manager units are kept
                    // whatever the size.
                    if (widgetDetail.adSize != null &&
                        widgetDetail.adSize?.adType != "normal" &&
                        widgetDetail.adSize?.adType != "adaptive"
                    ) {
                        // Targets the innermost forEach, so only this ad unit is skipped and the
                        // loop continues with the next unit.
                        return@forEach
                    }
                }

                // A missing network becomes "" and a missing priority becomes 0 before sorting.
                results.add(
                    Triple(
                        adapter.adNetwork.orEmpty(),
                        adapter.showPriority ?: 0,
                        adUnit
                    )
                )
            }
        }
        return results.sortedWith(comparator = TriplePriorityComparatorThree(TripleSecondComparatorThree()))
    }
}
