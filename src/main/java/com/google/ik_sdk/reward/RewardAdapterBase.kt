package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

abstract class RewardAdapterBase(
    adNetwork: AdNetwork
) : AdLoader2(adNetwork) {

    final override fun adType(): String = "reward"

    /**
     * Final, so every reward adapter gets one cache key per format: "reward_" followed by the
     * format.
     */
    final override fun getCacheKey(): String = "reward_${getAdFormat()}"

    /** Wraps a loaded ad with its unit and priority (the rewarded load callback, ads5.RewardedLoadCallback). */
    fun trackPaid(eventSdkId: Int, loadedAd: Any?, adUnitDto: IKAdUnitDto): IKSdkBaseLoadedAd = createLoadedAd(eventSdkId, loadedAd, adUnitDto)
}
