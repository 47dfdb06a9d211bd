/*
 * Declares a rewarded show's callbacks: a suspended wait for the reward, plus shown, failed,
 * dismissed and rewarded.
 */
package com.google.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface RewardListener {
    suspend fun awaitReward(): Any?

    fun onAdsShowed()

    fun onAdsShowFail(error: IKAdError)

    fun onAdsDismiss()

    fun onAdsRewarded()
}
