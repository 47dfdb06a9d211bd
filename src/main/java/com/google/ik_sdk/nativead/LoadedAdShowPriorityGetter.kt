/*
 * Exposes a loaded ad's getShowPriority as a function value, e.g. a selector for sorting.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object LoadedAdShowPriorityGetter : (IKSdkBaseLoadedAd) -> Int {
    override fun invoke(ad: IKSdkBaseLoadedAd): Int {
        return ad.getShowPriority()
    }

}
