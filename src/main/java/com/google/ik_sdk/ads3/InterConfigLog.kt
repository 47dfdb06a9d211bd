/*
 * Lazy log text for a screen saying whether an interstitial config has data. A null config, null
 * data and empty data all count as absent and get AppUtils.statusLabel(false).
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal class InterConfigLog(
  private val screen: String,
  private val interDto: IKSdkProdInterDto?,
) : () -> String {
  override fun invoke(): String {
    val status = AppUtils.statusLabel(!interDto?.data.isNullOrEmpty())
    return "configInter and _$screen =$status"
  }
}
