/*
 * Handles splash ad events: a failed show hides the ad container view, a click uses the
 * interface's default handling, and a shown ad needs nothing.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class SplashAdListener(private val activity: SplashActivity) : AdClickListener {

    override fun onAdClick() {
       super.onAdClick()
    }

    override fun onAdShowed() {

    }

    override fun onAdShowFail(error: IKAdError) {
        activity.binding.adsView.visibility = View.GONE
    }
}
