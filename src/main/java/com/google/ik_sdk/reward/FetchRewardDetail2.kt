/*
 * Fetches the reward detail for key from owner's repository; a null repository yields null.
 */
package com.google.ik_sdk.reward

import adcontroller.AdController
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

internal suspend fun FetchRewardDetail2(owner: AdController, key: String): IKSdkProdRewardDetailDto? {
    return owner.mRepository?.getProdRewardDetail(key)
}
