/*
 * Defers building a first-ads load failure message, naming the adapter's network and the error,
 * until it is invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstFailLog(
    private val adapterDto: IKAdapterDto,
    private val adError: IKAdError
) : Function0<String> {
    override fun invoke(): String {
        return "loadFirstAdInner process ${adapterDto.adNetwork} onAdLoadFail $adError"
    }
}
