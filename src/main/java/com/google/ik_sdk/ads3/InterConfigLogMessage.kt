/*
 * Builds a log line that marks the interstitial config as present only when its data is non-null
 * and non-empty; a null dto counts as absent.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal class InterConfigLogMessage(
    private val dto: IKSdkProdInterDto?
) : () -> String {

    override fun invoke(): String {
        val status = AppUtils.statusLabel(!dto?.data.isNullOrEmpty())
        return "configInter=$status"
    }
}
