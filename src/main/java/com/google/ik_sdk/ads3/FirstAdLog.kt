/*
 * Lazy log text that labels, via AppUtils.statusLabel, whether a first-ad config object exists;
 * only null versus non-null is checked.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdLog(
  private val firstAdDto: IKSdkFirstAdDto?,
) : () -> String {
  override fun invoke(): String =
    "sdkFirstAd=${AppUtils.statusLabel(firstAdDto != null)}"
}
