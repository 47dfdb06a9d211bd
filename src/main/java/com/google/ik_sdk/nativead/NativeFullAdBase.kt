/*
 * Base for native full-screen ad loaders that each serve one ad network. It fixes the format and
 * tracking names and supplies the only show path, and subclasses cannot override any of these.
 * Showing is launched on Dispatchers.Main through launchWithSupervisorJob and takes a cached ad
 * from fetchAd. It either shows that ad in the given layout and view, or reports
 * NOT_VALID_ADS_TO_SHOW to the show listener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class NativeFullAdBase(adNetwork: AdNetwork) : NetworkLoader(adNetwork) {

    final override fun getFormat(): String {
        return "native_full"
    }

    final override fun getTrackingName(): String {
        // The name is the format, an underscore and the network name, so it always begins with
        // native_full_.
        return "${getFormat()}_${getNetworkName()}"
    }

    final override fun showWithDisplayAdView(coroutineScope: CoroutineScope, screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, adsListener: AdEventListener2, showAdListener: AdShowListener2) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            val cache = fetchAd(8)
            // Both the cache entry and its loadedAd must be non-null. Otherwise the show fails at
            // once and no new load is started.
            if (cache != null && cache.loadedAd != null) {
                trackingAdsLog("showAd cache1")
                showLoadedAd(cache, adsListener, "", screen, adLayout, adView, showAdListener)
            } else {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            }
        }
    }
}
