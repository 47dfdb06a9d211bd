/*
 * Shows an app open ad taken from an AdLoader2. It awaits a loaded ad and reports
 * NOT_VALID_ADS_TO_SHOW when there is none. Otherwise it attaches paid and full-screen callbacks
 * and shows the ad on the given activity.
 */
package com.google.ik_sdk.ads6

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class AppOpenShow(
    private val adAdmobAppOpenAd: AdLoader2,
    private val adEventListener: AdShowEventListener,
    private val screen: String,
    private val activity: Activity
) {
    suspend fun show() {
        // The coroutine suspends here until awaitAd(4) returns; a null model or a null loadedAd
        // leads to the failure report.
        val loadedAdModel = adAdmobAppOpenAd.awaitAd(4)

        val ad = loadedAdModel?.loadedAd as AppOpenAd?

        if (loadedAdModel == null || ad == null) {
            adEventListener.onAdFailed(
                adAdmobAppOpenAd.adNetwork,
                screen,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            adAdmobAppOpenAd.logMessage("not valid Ad")
            return
        }

        // Both callbacks are attached before show so they catch the events that display raises.
        ad.onPaidEventListener = adAdmobAppOpenAd.createPaidEventListener(ad, screen)

        adAdmobAppOpenAd.logMessage("showAd start show")

        ad.fullScreenContentCallback = AppOpenFullScreenCallback(
            adAdmobAppOpenAd,
            adEventListener,
            screen,
            loadedAdModel
        )

        ad.show(activity)
    }
}
