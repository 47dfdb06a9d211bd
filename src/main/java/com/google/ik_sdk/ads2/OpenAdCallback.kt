package com.google.ik_sdk.ads2

import android.view.View
import app.ads.AdClickListener
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import res.ViewIds

internal class OpenAdCallback(
    private val activity: IkmOpenAdActivity,
    val view: View?
) : AdClickListener {

    override fun onAdShowed() {
        // Hides the loading indicator once the ad is on screen.
        activity.findViewById<View>(ViewIds.openAd_loadingAds)?.visibility = View.GONE
    }

    override fun onAdShowFail(error: IKAdError) {
        // When the ad fails, closing is allowed again and the given view is shown again.
        activity.closeBlocked = false
        this.view?.visibility = View.VISIBLE
    }

}
