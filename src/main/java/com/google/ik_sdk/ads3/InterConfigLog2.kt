/*
 * Builds a lazy log line saying whether the inter ad config holds data; a null dto, null data or
 * empty data all give the false status label.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal class InterConfigLog2(private val dto: IKSdkProdInterDto?) : () -> String {
    override fun invoke() = "configInter=${AppUtils.statusLabel(dto?.data?.isNotEmpty() == true)}"
}
