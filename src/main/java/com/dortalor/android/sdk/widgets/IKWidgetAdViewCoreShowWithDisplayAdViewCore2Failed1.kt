/*
 * Builds the show-failure log text for the user-premium error code through AdLogger.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import logging.AdLogger

object IKWidgetAdViewCoreShowWithDisplayAdViewCore2Failed1 : ()-> String{
    override fun invoke(): String {
        return AdLogger.log("showFail: ", IKSdkErrorCode.USER_PREMIUM)
    }

}
