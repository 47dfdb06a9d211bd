/*
 * Builds a lazy log message saying whether the widget config has any data; a null widget or null
 * data counts as absent.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

class ConfigWidgetLog(private val widget: IKSdkProdWidgetDto?) : () -> String {
    override fun invoke(): String = "configWidget=" + AppUtils.statusLabel(widget?.data?.isNotEmpty() == true)
}
