/*
 * A function object that returns an ad's adPriority, for use as a sort or selection key.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object AdPriorityLambda : (IKSdkBaseLoadedAd) -> Any? {
    override fun invoke(ad: IKSdkBaseLoadedAd): Any? {
        return ad.adPriority
    }
}
