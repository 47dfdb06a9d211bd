/*
 * Supplies a message with the ad unit id and a status label that is true only when configInter's
 * data is non-null and non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

class ConfigInterMessage(private val __adUnitId__: String, private val configInter: IKSdkProdInterDto?) : () -> String {
    override fun invoke(): String {
        return "configInter and _${__adUnitId__} =${AppUtils.statusLabel(configInter?.data?.isNullOrEmpty() == false)}"
    }
}
