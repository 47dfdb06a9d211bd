/*
 * Builds a log message lazily, holding the adapter and the load error and turning both into text
 * only when invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** Log message: "inter_custom, process $adNetwork onAdLoadFail $error" */
class LogCustomProcessFail(private val name: IKAdapterDto, private val error: IKAdError) : () -> String {
    override fun invoke(): String = "inter_custom, process ${name.adNetwork} onAdLoadFail $error"
}
