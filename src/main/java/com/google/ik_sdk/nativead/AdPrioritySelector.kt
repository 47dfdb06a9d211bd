/*
 * Function object that maps a loaded ad to its adPriority field.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdPrioritySelector : (IKSdkBaseLoadedAd) -> Int {
    override fun invoke(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
}
