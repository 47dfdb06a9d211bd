/*
 * Shows a freshly reloaded ad in the widget, then restarts the auto reload cycle.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal fun autoReloadAdReloaded(
    core: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    dto: IKSdkProdWidgetDetailDto
) {
    core.setCcAdView(adData)
    core.autoReload(dto)
}
