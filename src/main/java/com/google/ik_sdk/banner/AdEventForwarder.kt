/*
 * Bridges a load callback to the banner loader. A successful load passes the loaded ad, with the
 * stored callback, listener, view, placement and unit id, straight to showAd. A failed load
 * instead falls back to the cached-ad path, passing along the failing network and its error.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.launchSafely
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

internal class AdEventForwarder(
    private val loader: BannerAdBase,
    private val scope: CoroutineScope,
    private val callback: AdEventListener2,
    private val listener: AdShowListener2,
    private val adView: IKWidgetAdViewCore,
    private val placement: String,
    private val adUnitId: String,
) : AdLoadCallback2 {
    override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        loader.showAd(ad, adNetwork, callback, listener, adView, placement, adUnitId)
    }

    override fun onLoadFailed(adNetwork: String, error: IKAdError) {
        // onLoadFailed cannot suspend, so the suspending fallback runs in a coroutine on the
        // supplied scope, and this callback returns before that fallback finishes.
        scope.launchSafely {
            loader.showCachedAdSuspend(
                adUnitId, callback, placement, adView, listener, adNetwork, error
            )
        }
    }
}
