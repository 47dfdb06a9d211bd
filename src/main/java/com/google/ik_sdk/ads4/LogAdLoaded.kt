/*
 * Builds a deferred log message naming the adapter's network once its first ad loads.
 */
package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class LogAdLoaded(private val adapter: IKAdapterDto) : () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner process ${adapter.adNetwork} onAdLoaded"
    }

}
