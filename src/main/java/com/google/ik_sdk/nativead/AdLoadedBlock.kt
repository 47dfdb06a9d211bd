/*
 * Yields a loaded ad's adPriority, bestNativeAd's second key for comparing ads.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdLoadedBlock : (IKSdkBaseLoadedAd) -> Comparable<*>? {
    override fun invoke(ad: IKSdkBaseLoadedAd) = ad.adPriority
}
