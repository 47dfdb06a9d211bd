/*
 * Formats, when invoked, a collapse-banner show-failure log message from the captured error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import logging.AdLogger

class ShowAdFailLog(val error: IKAdError) : () -> String {
    override fun invoke(): String = AdLogger.message("showAdsCollapse_ onAdShowFail_ ", error)
}
