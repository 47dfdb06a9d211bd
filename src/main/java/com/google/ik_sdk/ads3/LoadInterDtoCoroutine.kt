/*
 * Fetches the interstitial config from the owner's repository, or null without one.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

internal suspend fun AdLoadOwner.loadInterDto(): IKSdkInterDto? {
    return adConfigRepository()?.getInter()
}
