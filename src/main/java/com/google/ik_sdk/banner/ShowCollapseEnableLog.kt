/*
 * Builds a log line reporting the widget detail's enable value, read from dto when invoked and not
 * at construction.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class ShowCollapseEnableLog(private val dto: IKSdkProdWidgetDetailDto) : Function0<String> {
    override fun invoke(): String {
        return "showAdsCollapse_ enable=${dto.enable} "
    }
}
