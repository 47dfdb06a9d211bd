/*
 * Returns an ad's adPriority; HasAdCoroutine passes it to selectAd for ads.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object AdPriorityExtractor : (IKSdkBaseLoadedAd) -> Any? {
    override fun invoke(ad: IKSdkBaseLoadedAd): Any {
        return ad.adPriority
    }
}
