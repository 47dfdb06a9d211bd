package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Each call reads adapter.adNetwork again, so the text shows its current value.
 */
private class ProcessAdapterLog(val adapter: IKAdapterDto) : Function0<String> {
    override fun invoke(): String {
        return "loadFirstAdInner process " + this.adapter.adNetwork
    }
}
