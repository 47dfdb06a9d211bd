/*
 * Stores a reloaded ad as the view's ccAdView without telling the listener; the view must be an
 * IKWidgetAdViewCore.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

class FallbackReloadedBlock(
    private val view: IkmWidgetAdView,
    private val ad: IKSdkBaseLoadedAd
) {

    suspend fun invoke(scope: CoroutineScope) {
        (view as IKWidgetAdViewCore).ccAdView = ad
    }
}
