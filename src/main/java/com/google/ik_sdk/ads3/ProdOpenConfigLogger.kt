/*
 * Builds a log line saying whether the open-ad config has data. A null dto and empty data both
 * count as absent.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto

internal class ProdOpenConfigLogger(private val dto: IKSdkProdOpenDto?) : () -> String {
    override fun invoke(): String = "configOpen=${AppUtils.statusLabel(!dto?.data.isNullOrEmpty())}"
}
