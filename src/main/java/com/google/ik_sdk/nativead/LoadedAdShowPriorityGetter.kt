package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import zi.AdPriorityFunction

/**
 * Supplies a loaded ad's show priority to the AdPriorityFunction contract.
 */
object LoadedAdShowPriorityGetter : AdPriorityFunction<IKSdkBaseLoadedAd> {
    override fun invoke(ad: IKSdkBaseLoadedAd): Int {
        return ad.getShowPriority()
    }

}
