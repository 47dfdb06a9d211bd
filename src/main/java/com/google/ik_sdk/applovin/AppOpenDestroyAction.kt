/*
 * Releases a loaded AppLovin app-open ad when invoked as a plain function. It resets the owner's
 * loading flag, reports a show tracking event, destroys the ad and detaches its listeners, then
 * clears the owner's listener and the wrapper's ad reference.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AppOpenDestroyAction(
    private val owner: MaxAppOpenAdapter,
    private val tracker: AdShowEventListener,
    private val adKey: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : () -> Unit {

    private fun destroyLoadedAd() {
        owner.isLoading = false
        // The network name is "show__" followed by the wrapper's priority, so priority 2 gives
        // "show__2". A null wrapped ad skips the destroy and listener-clearing calls below.
        tracker.track(
            adUnitId = owner.trackingName,
            adKey = adKey,
            networkName = "show__${loadedAd.adPriority}",
            adUnit = loadedAd.uuid
        )
        (loadedAd.loadedAd as MaxAppOpenAd?)?.destroy()
        (loadedAd.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        owner.clearListener()
        // This is cleared last, so later users of this wrapper find no ad to show or destroy.
        loadedAd.loadedAd = null
    }

    override fun invoke() {
        destroyLoadedAd()
    }
}
