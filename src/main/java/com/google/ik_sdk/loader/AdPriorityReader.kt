/*
 * Returns an ad's adPriority; HasAdCoroutine passes it to selectAd for pendingAds.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object AdPriorityReader : (IKSdkBaseLoadedAd) -> Any? {
    override fun invoke(ad: IKSdkBaseLoadedAd): Any {
        return ad.adPriority
    }
}
