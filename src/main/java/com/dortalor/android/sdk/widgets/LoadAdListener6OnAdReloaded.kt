/*
 * Records a reloaded ad by storing it in the core's ccAdView, overwriting the previous value.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdListener6OnAdReloaded(
    core: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
) {
    core.ccAdView = adData
}
