/*
 * Holds a show error and, when invoked, returns the error log text AdLogger.logError builds.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import logging.AdLogger

internal class IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdShowFail2(private val error: IKAdError) : ()-> String{
    override fun invoke(): String {
        return AdLogger.logError("showFail error: ", error)
    }
}
