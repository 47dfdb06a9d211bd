/*
 * Predicate matching loaded ads whose priority equals the ad unit's.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class AdPriorityMatcher2(val dto: IKAdUnitDto) : (IKSdkBaseLoadedAd) -> Boolean {

    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean {
        // A null priority on the unit matches no ad, even one with null priority.
        return ad.adPriority == (dto.adPriority ?: return false)
    }
}
