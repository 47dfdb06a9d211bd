/*
 * Supplies the log text for a load-and-show that fails because it has no screen id.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowAdNoScreenIdLog : () -> String {
    override fun invoke(): String = "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}
