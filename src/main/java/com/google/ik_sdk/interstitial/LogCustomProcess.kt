/*
 * Builds a log message lazily, naming the adapter's ad network only when invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** Log message: "inter_custom, process $adNetwork" */
class LogCustomProcess(private val name: IKAdapterDto) : () -> String {
    override fun invoke(): String = "inter_custom, process ${name.adNetwork}"
}
