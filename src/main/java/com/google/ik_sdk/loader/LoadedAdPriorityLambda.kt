/*
 * A selector that returns an ad's adPriority, for use as a sort or comparison key.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object LoadedAdPriorityLambda : (IKSdkBaseLoadedAd) -> Int {

    override fun invoke(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
}
