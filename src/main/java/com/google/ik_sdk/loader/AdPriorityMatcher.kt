/*
 * Accepts a loaded ad only when adUnit's adPriority is non-null and equal to the ad's; a null unit
 * priority matches no ad.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class AdPriorityMatcher(private val adUnit: IKAdUnitDto) : Function1<IKSdkBaseLoadedAd, Boolean> {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean {
        val adPriority = ad.adPriority
        val unitPriority = adUnit.adPriority
        return unitPriority != null && adPriority == unitPriority
    }
}
