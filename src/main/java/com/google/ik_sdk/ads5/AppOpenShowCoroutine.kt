/*
 * Shows an app open ad from AppOpenAdLoader on the given activity. showAd suspends in awaitAd. If
 * no usable ad comes back, it reports NOT_VALID_ADS_TO_SHOW to the tracker and returns. Otherwise
 * it attaches a paid-event listener and a DeliveryTrackingTask callback before calling show.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Waits for a loaded app open ad and shows it, reporting a failure when none is available.
 */
internal class AppOpenShowCoroutine(
    private val manager: AppOpenAdLoader,
    private val tracker: AdShowEventListener,
    private val placement: String,
    private val activity: Activity
) {

    suspend fun showAd() {
        val item = manager.awaitAd(4)
        val awaited = item?.loadedAd as AppOpenAd?

        if (item == null || awaited == null) {
            tracker.reportShowFailed(manager.adUnit, placement, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            manager.logMessage("not valid Ad")
            return
        }

        awaited.setOnPaidEventListener(
            manager.createPaidEventListener(
                loadedAd = awaited,
                placement = placement
            )
        )

        // The callback is set before show(activity) so that full-screen events from this showing
        // reach DeliveryTrackingTask, which holds the same entry item.
        manager.logMessage("showAd start show")
        (item.loadedAd as AppOpenAd?)?.fullScreenContentCallback =
            DeliveryTrackingTask(manager, tracker, placement, item)
        (item.loadedAd as AppOpenAd?)?.show(activity)
    }
}
