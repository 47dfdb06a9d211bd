/*
 * Accepts a loaded ad only when its priority is above zero.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object HasPositivePriority : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority > 0
}
