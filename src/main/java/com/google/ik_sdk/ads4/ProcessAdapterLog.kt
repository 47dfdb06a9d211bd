package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Each call reads dto.adNetwork again, so the text shows its current value.
 */
internal class ProcessAdapterLog(val dto: IKAdapterDto) : Function0<String> {
    override fun invoke(): String {
        return "loadFirstAdInner process " + this.dto.adNetwork
    }
}
