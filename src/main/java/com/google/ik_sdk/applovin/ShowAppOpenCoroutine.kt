/*
 * Waits for a loaded app-open ad, then shows it with fresh revenue, destroy, show-fail and
 * delivery-tracking listeners. If no usable ad is available, it reports a show failure instead.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Ref

internal class ShowAppOpenCoroutine(
    private val owner: MaxAppOpenAdapter,
    private val callback: AdShowEventListener,
    private val tag: String
) {

    suspend fun run() {
        val ad = owner.awaitAd(4)
        // This is a hard cast: a null loadedAd gives null, but a loadedAd of any other type throws
        // rather than reaching the check below.
        val max = ad?.loadedAd as MaxAppOpenAd?
        if (ad == null || max == null) {
            callback.reportShowFail(
                owner.adNetwork, tag, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            owner.logMessage("not valid Ad")
            return
        }
        // Every listener is attached before showAd, so no callback from the show arrives without a
        // handler.
        max.setRevenueListener(owner.createRevenueListener(tag))
        owner.logMessage("showAd start show")
        val onDestroy = Ref.ObjectRef<AppOpenDestroyAction?>()
        onDestroy.element = AppOpenDestroyAction(owner, callback, tag, ad)
        val showFail = Ref.ObjectRef<ShowFailCallback?>()
        showFail.element = ShowFailCallback(owner, ad, callback, tag)
        max.setListener(
            DeliveryTrackingTask(owner, callback, tag, ad, onDestroy, showFail)
        )
        // Points the adapter's listener at the ad's own listener for the duration of this show.
        owner.listener = ad.listener
        max.showAd()
    }
}
