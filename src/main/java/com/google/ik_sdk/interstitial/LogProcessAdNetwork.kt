package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Builds a first-ad load log line that names the adapter's ad network; the line is built only when
 * invoked.
 */
internal class LogProcessAdNetwork(
    private val dto: IKAdapterDto
) : () -> String {
    override fun invoke(): String = "loadFirstAdInner process ${dto.adNetwork}"
}
