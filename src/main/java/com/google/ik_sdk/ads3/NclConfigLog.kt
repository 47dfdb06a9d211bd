/*
 * Builds a log message that uses AppUtils.statusLabel to report whether a custom NCL config with
 * non-empty data is present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

public class NclConfigLog(
    private val dto: IKSdkCustomNCLDto?
) : () -> String {
    override fun invoke(): String {
        // A null dto, null data and empty data all count as no config.
        val hasConfig = dto?.data?.isNotEmpty() == true
        return "configNCL=${AppUtils.statusLabel(hasConfig)}"
    }
}
