/*
 * Builds the start-of-load message from the adapter's adNetwork when invoked.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class StartLoadMessage(private val adapterDto: IKAdapterDto) : () -> String {
    override fun invoke(): String {
        return "start load ${adapterDto.adNetwork}"
    }
}
