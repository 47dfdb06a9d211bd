/*
 * Fetches a placement's widget detail from AdConfigRepository; the result is null if there is no
 * repository instance or it returns none.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal suspend fun loadConfigDto(placement: String): IKSdkProdWidgetDetailDto? {
    return AdConfigRepository.getInstance()?.getProdWidgetDetail(placement)
}
