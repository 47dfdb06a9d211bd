package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Log text for a load-and-show whose network is missing, with the error it reports. */
internal class InterFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "loadAndShowAdNetwork fail: ${error.code} ${error.message}"
}

/** Log text for a load-and-show whose network has no enabled adapter in the placement's config. */
internal object InterFastLog : () -> String {
    override fun invoke(): String = "loadAndShowAdNetwork no adapter data"
}
