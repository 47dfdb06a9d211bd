/*
 * Tests whether a loaded ad equals the one it was built with, using equals.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class AdEqualityPredicate(private val ad: IKSdkBaseLoadedAd) : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(it: IKSdkBaseLoadedAd): Boolean {
        return it == this.ad
    }
}
