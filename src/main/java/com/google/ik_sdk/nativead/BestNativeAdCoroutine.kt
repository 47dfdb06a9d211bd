/*
 * Picks the highest-ranked loaded native ad from NativeAdController's list. It takes that ad out
 * of its network's cache through prepareAd and wraps it, with its priorities, in a native
 * NativeAdResult.
 */
package com.google.ik_sdk.nativead

import adobject.NativeAdResult
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

private suspend fun bestNativeAd(): NativeAdResult? {
    val list = NativeAdController.getNativeAd()

    // The greatest wins. ShowPrioritySelector2's key decides first, and adPriority only breaks
    // ties. An empty list gives null.
    val adsSortedBy = list.maxWithOrNull(compareBy(ShowPrioritySelector2, AdLoadedBlock))
    if (adsSortedBy != null) {
        // An ad of any other network, or with no max controller, is returned unprepared.
        when (adsSortedBy.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                NativeAdController.adMobController.value.prepareAd(adsSortedBy)
            }

            AdNetwork.AD_MANAGER.value -> {
                NativeAdController.adManagerController.value.prepareAd(adsSortedBy)
            }

            AdNetwork.AD_MAX.value -> {
                NativeAdController.maxController.value?.prepareAd(adsSortedBy)
            }
        }
    }
    return adsSortedBy?.let {
        NativeAdResult(
            it,
            SDKAdPriorityDto(
                adsSortedBy.adNetwork,
                adsSortedBy.adPriority,
                adsSortedBy.showPriority
            ),
            "native"
        )
    }
}
