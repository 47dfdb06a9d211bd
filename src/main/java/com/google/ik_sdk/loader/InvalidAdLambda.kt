/*
 * A predicate that marks an ad invalid when it holds no loaded ad or is flagged as removed.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object InvalidAdLambda : (IKSdkBaseLoadedAd) -> Boolean {

    override fun invoke(ad: IKSdkBaseLoadedAd) = ad.loadedAd == null || ad.isRemove
}
