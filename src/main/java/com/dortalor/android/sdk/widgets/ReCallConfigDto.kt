/*
 * Looks up the widget detail config for the core's widgetId, returning null when
 * AdConfigRepository has no instance.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal suspend fun reCallConfigDto(core: IKWidgetAdViewCore): IKSdkProdWidgetDetailDto? =
AdConfigRepository.getInstance()?.getProdWidgetDetail(
core.widgetId
)
