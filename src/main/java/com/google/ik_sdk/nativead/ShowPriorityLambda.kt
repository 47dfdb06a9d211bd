package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * A function object that returns an ad's showPriority, for use as a sort or selection key.
 */
object ShowPriorityLambda : (IKSdkBaseLoadedAd) -> Any? {
    override fun invoke(ad: IKSdkBaseLoadedAd): Any? {
        return ad.showPriority
    }
}
