/*
 * On a show failure, reports the error to the listener, then still schedules the next auto reload.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal fun autoReloadAdShowFail(
    listener: SdkAdListener,
    error: IKAdError,
    core: IKWidgetAdViewCore,
    dto: IKSdkProdWidgetDetailDto
) {
    listener.onAdShowFail(error)
    core.autoReload(dto)

}
