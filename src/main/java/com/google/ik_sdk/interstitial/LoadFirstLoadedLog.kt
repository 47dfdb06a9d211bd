/*
 * Defers building the success message for one adapter's first-ads load until it is invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstLoadedLog(
    private val adapterDto: IKAdapterDto
) : Function0<String> {
    override fun invoke(): String {
        return "loadFirstAdInner process ${adapterDto.adNetwork} onAdLoaded"
    }
}
