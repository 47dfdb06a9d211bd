/*
 * Matches a loaded ad against one fixed ad by equals, for use as a filter predicate.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class SameAdPredicate(private val ad: IKSdkBaseLoadedAd) : Function1<IKSdkBaseLoadedAd, Boolean> {

    override fun invoke(it: IKSdkBaseLoadedAd): Boolean {
        return it == ad
    }
}
