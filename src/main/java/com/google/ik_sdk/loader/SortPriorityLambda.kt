/*
 * A selector that returns an ad's adPriority, the same as LoadedAdPriorityLambda.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object SortPriorityLambda : (IKSdkBaseLoadedAd) -> Int {

    override fun invoke(ad: IKSdkBaseLoadedAd) = ad.adPriority
}
