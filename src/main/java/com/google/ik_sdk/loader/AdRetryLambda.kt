/*
 * Holds one loaded ad so that a later suspend call can pass it to the loader's storeAd.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdRetryLambda(
    private val loader: com.google.ik_sdk.loader.AdLoader2,
    private val ad: IKSdkBaseLoadedAd
) {

    suspend operator fun invoke() {
        loader.storeAd(ad)
    }
}
