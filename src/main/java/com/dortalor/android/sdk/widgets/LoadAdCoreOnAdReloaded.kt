/*
 * Suspend function object that, when run, passes the reloaded ad to the view's setCcAdView. The
 * cast to IKWidgetAdViewCore throws ClassCastException if the view is not of that type.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

import kotlinx.coroutines.CoroutineScope

internal class LoadAdCoreOnAdReloaded(
    private val view: IkmWidgetAdView,
    private val ad: IKSdkBaseLoadedAd
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (view as IKWidgetAdViewCore).setCcAdView(ad)
    }
}
