/*
 * Reports a recall show failure to the listener first and then still calls autoReload with
 * reloadDto, so the reload step runs after a failure too.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

private suspend fun ReCallLoadAdListener.reCallOnAdShowFailCore(
    ikAdError: IKAdError,
    impl: IKWidgetAdViewCore,
    reloadDto: IKSdkProdWidgetDetailDto
) {
    onAdShowFail(ikAdError)
    impl.autoReload(reloadDto)
}
